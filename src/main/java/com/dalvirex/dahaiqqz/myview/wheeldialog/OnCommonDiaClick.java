package com.dalvirex.dahaiqqz.myview.wheeldialog;

public interface OnCommonDiaClick {

    /**
     * 当 提示 二选一 对话框的 右 按钮 被点击的时候
     */
    void onRightClick();

    /**
     * 当 提示 二选一 对话框的 左 按钮 被点击的时候
     */
    void onleftClick();
}
