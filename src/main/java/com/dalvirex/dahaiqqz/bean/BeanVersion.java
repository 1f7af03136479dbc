package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * App version check answer (request 166). No caller reads anything beyond the common fields, so
 * the result is not mapped.
 */
public class BeanVersion extends BaseBean {
}
