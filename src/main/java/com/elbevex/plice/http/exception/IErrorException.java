/*
 * Unchecked, so converters can throw it from convert. The one-argument constructor marks locally
 * raised errors with code -1, and msg repeats getMessage().
 */
package com.elbevex.plice.http.exception;

/**
 * 接口返回的错误：错误码 + 提示信息。
 * 错误码1001：登录失效
 */
public class IErrorException extends RuntimeException {
  private final int errorCode;
  private final String msg;

  public IErrorException(String msg) {
    this(-1, msg);
  }

  public IErrorException(int errorCode, String msg) {
    super(msg);
    this.errorCode = errorCode;
    this.msg = msg;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMsg() {
    return msg;
  }
}
