package com.dalvirex.dahaiqqz.bean;

import com.dalvirex.baseproject.BaseBean;

/**
 * Reply to the homestay booking check (139): only success and msg are read.
 */
public class MinsuIslookbean extends BaseBean {
}
