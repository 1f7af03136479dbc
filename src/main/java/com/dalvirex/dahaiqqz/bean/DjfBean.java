/*
 * Empty subclass of BaseBean that adds no fields, carrying only what BaseBean defines.
 */
package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

public class DjfBean extends BaseBean {
}
