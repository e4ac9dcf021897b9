/*
 * Times each call in wall-clock milliseconds around chain.proceed, which returns once the response
 * headers arrive and before the body is read; a call that throws is not logged.
 */
package com.elbevex.plice.http.intercepter;

import com.elbevex.plice.utils.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 记录每个请求的地址、返回码和耗时
 */
public class CustomInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    long start = System.currentTimeMillis();
    Response response = chain.proceed(request);
    Logger.d("Http", request.method(), request.url(), response.code(),
        (System.currentTimeMillis() - start) + "ms");
    return response;
  }
}
