/*
 * Feeds JSON bodies through the converter that GsonCatchFactory creates for Response<BannerBean>
 * and checks what comes out. A code of 0 gives the parsed object; other codes and bodies that are
 * not JSON are thrown as IErrorException carrying a code and message.
 */
package com.elbevex.plice.http.conveter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.elbevex.plice.http.exception.IErrorException;
import com.elbevex.plice.module.bean.BannerBean;
import com.elbevex.plice.module.bean.Response;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Converter;

/** The converter hands the server's failures and unreadable answers to HttpCallback.onError as IErrorException. */
public class GsonCatchFactoryTest {
  private static Object convert(String json) throws IOException {
    Converter<ResponseBody, ?> converter = GsonCatchFactory.create().responseBodyConverter(
        new TypeToken<Response<BannerBean>>() {}.getType(), new Annotation[0], null);
    // The body is passed straight to the converter, as Retrofit would pass a response body.
    return converter.convert(ResponseBody.create(MediaType.get("application/json"), json));
  }

  private static IErrorException failure(String json) throws IOException {
    try {
      convert(json);
    } catch (IErrorException e) {
      return e;
    }
    // fail throws, so the null that follows is never returned.
    fail("no error for " + json);
    return null;
  }

  @Test
  public void successIsParsedAndFailuresBecomeErrorsWithTheServersCodeAndMessage() throws IOException {
    Response<?> ok = (Response<?>) convert("{\"code\":0,\"msg\":\"success\",\"data\":{\"title\":\"t\"}}");
    assertEquals("t", ((BannerBean) ok.getData()).getTitle());

    // Code 1001 shows that even the session error goes out as an exception with its code kept.
    IErrorException expired = failure("{\"code\":1001,\"msg\":\"登录失效\"}");
    assertEquals(1001, expired.getErrorCode());
    IErrorException refused = failure("{\"code\":400,\"msg\":\"账号或密码错误\"}");
    assertEquals(400, refused.getErrorCode());
    assertEquals("账号或密码错误", refused.getMsg());
    // A body that is not JSON gets the converter's own parse-error message instead of a server
    // message.
    assertEquals("数据解析异常", failure("<html>502 Bad Gateway</html>").getMsg());
  }
}
