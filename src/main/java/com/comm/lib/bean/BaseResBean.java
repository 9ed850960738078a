package com.comm.lib.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server answer: {"code": 200, "msg": "...", "data": ...}. A "message" key
 * is read as msg too. code SUCCESS_CODE means the call worked and data holds the payload (which may
 * be null); any other code is a failure whose msg is shown to the user. TOKEN_INVALID_CODE means
 * the user's login is no longer valid. This class is the one place these codes are defined.
 */
public class BaseResBean<T> {

    public static final int SUCCESS_CODE = 200;

    public static final int TOKEN_INVALID_CODE = 401;

    private int code;

    @SerializedName(value = "msg", alternate = {"message"})
    private String msg;

    private T data;

    public BaseResBean() {
    }

    public BaseResBean(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
