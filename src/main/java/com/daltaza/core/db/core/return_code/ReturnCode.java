/*
 * Holds a success flag and a message for one operation; both are set in the constructor and no
 * setters exist.
 */
package com.daltaza.core.db.core.return_code;

/**
 * 返回码,记录一次操作是否成功及其信息。
 */
public class ReturnCode {

    /**
     * 是否成功
     */
    private boolean success;

    /**
     * 返回信息
     */
    private String msg;

    public ReturnCode(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
