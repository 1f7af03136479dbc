package com.dalvirex.dahaiqqz.adapter;

import com.dalvirex.dahaiqqz.bean.ZhizuxqBean;

import java.util.List;

/** A rental's check-in rules in the detail page's grid, one name per cell, as the facilities show. */
public class Sheshi3Adapter extends Sheshi2Adapter {

    public Sheshi3Adapter(List<ZhizuxqBean.ResultBean.CheckInBean> list) {
        super(list);
    }
}
