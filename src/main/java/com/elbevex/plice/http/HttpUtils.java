/*
 * Builds and holds the shared Retrofit instances and the service proxies that API, APICompat and
 * APILogin calls go through. init() must run before create(), compat() or login(), since those
 * dereference Retrofit fields that only init assigns. Whether the token header is added is decided
 * once per init from App.TOKEN, so init must be called again after a token is set or cleared. The
 * header value itself is read at request time.
 */
package com.elbevex.plice.http;

import com.alibaba.sdk.android.push.common.util.AppInfoUtil;
import com.elbevex.plice.App;
import com.elbevex.plice.http.conveter.GsonCatchFactory;
import com.elbevex.plice.http.intercepter.CustomInterceptor;
import com.elbevex.plice.utils.Utils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public final class HttpUtils {
  /**
   * The base URL can be overridden by a system property; Retrofit rejects a base URL that does not
   * end in a slash.
   */
  private static final String BASE_URL = System.getProperty("plice.api.base", "https://api.example/");
  private static volatile Retrofit retrofit;
  private static volatile Retrofit retrofitLogin;
  private static volatile Retrofit retrofitCompat;
  private static volatile API api;
  private static volatile APILogin apiLogin;
  private static volatile APICompat apiCompat;
  private static volatile OkHttpClient okHttpClient;
  private HttpUtils() {
    // Throwing blocks instantiation, even through reflection.
    throw new IllegalStateException();
  }

  public static void init() {
    // Clearing these fields forces a rebuild on every init, so the next create() or compat() makes
    // a new proxy on the new Retrofit.
    retrofit = null;
    api = null;
    apiCompat = null;
    if (retrofit == null) {
      synchronized (HttpUtils.class) {
        if (retrofit == null) {
          OkHttpClient.Builder builder = new OkHttpClient.Builder()
          .connectTimeout(10, TimeUnit.SECONDS)
          .addInterceptor(new CustomInterceptor());
            OkHttpClient client = builder.build();
            // Built from the client made before the token interceptor is added. OkHttp's build()
            // snapshots the interceptor list, so the later addInterceptor does not reach this
            // client.
            retrofitLogin =
                new Retrofit.Builder().baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonCatchFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
            //如果不是登录状态就不需要带token了 重新生成Retrofit
          if(App.TOKEN != null) {
            // Runs after CustomInterceptor because it is added later. header() replaces any
            // existing token, client or ver value, and the method and body are copied unchanged.
            builder.addInterceptor(chain -> {
              Request request = chain.request();
              request = request.newBuilder()
                  .header("token", App.TOKEN)
                  .header("client", "android")
                  .header("ver", AppInfoUtil.getAppVersionName(Utils.getApp()))
                  .method(request.method(), request.body())
                  .build();
              return chain.proceed(request);
            });
          }
          okHttpClient = builder.build();
            retrofit =
                new Retrofit.Builder().baseUrl(BASE_URL)
                    .client(okHttpClient)
                    .addConverterFactory(GsonCatchFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
          // Uses the same client as retrofit, so APICompat calls get the same headers and timeout.
          retrofitCompat =
              new Retrofit.Builder().baseUrl(BASE_URL)
                  .client(okHttpClient)
                  .addConverterFactory(GsonCatchFactory.create())
                  .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        }
      }
    }
  }

  /**
   * The proxy is cached after the first call; this throws NullPointerException if init has not
   * run.
   */
  public static API create() {
    if(api == null) {
        api = retrofit.create(API.class);
    }
    return api;
  }

  public static APICompat compat() {
    if(apiCompat == null) {
      apiCompat = retrofitCompat.create(APICompat.class);
    }
    return apiCompat;
  }

  public static APILogin login() {
    if(apiLogin == null) {
      apiLogin = retrofitLogin.create(APILogin.class);
    }
    return apiLogin;
  }

  public static Retrofit getRetrofit () {
    return retrofit;
  }

  public static OkHttpClient getClient () {
    return okHttpClient;
  }
}
