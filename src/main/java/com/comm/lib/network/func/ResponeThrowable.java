package com.comm.lib.network.func;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * The one error type that request observers see: a code and the message to show the user. A
 * failed server envelope keeps the server's code and message; any other error is turned into one
 * by {@link #wrap(Throwable)}.
 */
public class ResponeThrowable extends Exception {

    /** The error did not come from the server's envelope and is none of the kinds below. */
    public static final int UNKNOWN = 1000;
    /** The answer could not be read. */
    public static final int PARSE_ERROR = 1001;
    /** The server could not be reached. */
    public static final int NETWORK_ERROR = 1002;
    /** The server answered with an HTTP error status. */
    public static final int HTTP_ERROR = 1003;
    /** The request timed out. */
    public static final int TIMEOUT_ERROR = 1004;

    private final int code;
    private final String lMessage;

    public ResponeThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.lMessage = message;
    }

    public ResponeThrowable(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
        this.lMessage = message;
    }

    /**
     * The message to show the user.
     */
    public String getLMessage() {
        return lMessage;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns e itself when it already is a ResponeThrowable, else one that describes it.
     */
    public static ResponeThrowable wrap(Throwable e) {
        if (e instanceof ResponeThrowable) {
            return (ResponeThrowable) e;
        }
        if (e instanceof retrofit2.HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "服务器错误(" + ((retrofit2.HttpException) e).code() + ")");
        }
        if (e instanceof com.jakewharton.retrofit2.adapter.rxjava2.HttpException) {
            return new ResponeThrowable(e, HTTP_ERROR, "服务器错误(" + ((com.jakewharton.retrofit2.adapter.rxjava2.HttpException) e).code() + ")");
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ResponeThrowable(e, PARSE_ERROR, "数据解析错误");
        }
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "网络连接超时，请稍后重试");
        }
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络连接失败，请检查网络");
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络异常，请稍后重试");
        }
        String message = e == null ? null : e.getMessage();
        return new ResponeThrowable(e, UNKNOWN, message == null ? "未知错误" : message);
    }
}
