/*
 * Declares the login POST on its own, so HttpUtils.login() can serve it from a Retrofit instance
 * whose client never adds the token header.
 */
package com.elbevex.plice.http;

import com.elbevex.plice.module.bean.BaseUserBean;
import com.elbevex.plice.module.bean.Response;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APILogin {
  //登录程序
  @POST("login")
  Observable<Response<BaseUserBean>> loginC(@Body Map<String, Object> params);

}
