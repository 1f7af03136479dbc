/*
 * An empty subclass of BaseApp that adds nothing and inherits all of its behaviour.
 */
package com.dalvirex.dahaiqqz.gaodeditu;

import com.dalvirex.baseproject.BaseApp;

public class GdDinwei extends BaseApp {
}
