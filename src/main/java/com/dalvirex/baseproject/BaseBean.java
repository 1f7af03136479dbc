package com.dalvirex.baseproject;

/**
 * Common part of every server answer: {"success":true,"msg":"...","result":...}. Subclasses add
 * their own result.
 */
public class BaseBean {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
