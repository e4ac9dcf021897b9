/*
 * A response whose code was never set keeps the int default 0, so isSuccess reports true for it.
 */
package com.elbevex.plice.module.bean;

/**
 * 接口返回的统一格式：{code, msg, data}，code为0表示成功
 */
public class Response<T> {
    private int code;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
