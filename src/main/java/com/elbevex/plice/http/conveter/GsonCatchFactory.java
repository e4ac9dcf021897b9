/*
 * A Retrofit converter factory backed by one Gson instance: requests are serialized to JSON with a
 * UTF-8 JSON media type, and responses are read whole, parsed and then checked. Because it never
 * declines a type, any converter factory added after it on the same Retrofit builder is never
 * consulted.
 */
package com.elbevex.plice.http.conveter;

import com.elbevex.plice.http.exception.IErrorException;
import com.elbevex.plice.module.bean.Response;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson转换：请求体转json；响应解析失败时给出明确的错误，
 * 返回码1001（登录失效）转为 {@link IErrorException} 交给 onError 处理
 */
public final class GsonCatchFactory extends Converter.Factory {
  private static final MediaType MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

  private final Gson gson;

  private GsonCatchFactory(Gson gson) {
    this.gson = gson;
  }

  public static GsonCatchFactory create() {
    return new GsonCatchFactory(new Gson());
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new Converter<ResponseBody, Object>() {
      @Override
      public Object convert(ResponseBody value) throws IOException {
        String json;
        // Reads the entire body into memory; the finally block closes it even when reading fails.
        try {
          json = value.string();
        } finally {
          value.close();
        }
        Object result;
        try {
          result = adapter.fromJson(json);
        } catch (JsonParseException | IOException | IllegalStateException e) {
          throw new IErrorException("数据解析异常");
        }
        // 服务端的失败（含1001登录失效）以异常交给HttpCallback.onError
        if (result instanceof Response && !((Response<?>) result).isSuccess()) {
          throw new IErrorException(((Response<?>) result).getCode(), ((Response<?>) result).getMsg());
        }
        // A JSON body of null parses to null, which fails the instanceof check and is returned as
        // null.
        return result;
      }
    };
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations, Retrofit retrofit) {
    // The unchecked cast lets toJson accept the Object that Retrofit passes in.
    final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
    return new Converter<Object, RequestBody>() {
      @Override
      public RequestBody convert(Object value) {
        return RequestBody.create(MEDIA_TYPE, adapter.toJson(value));
      }
    };
  }
}
