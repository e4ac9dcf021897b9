/*
 * Adapts Retrofit Observable replies to two callbacks. onNext sends a successful Response to
 * onSuccess and any other to onFailure, using an IErrorException built from its message, then
 * always calls onFinish. Transport and parse errors reach onError, where error code 1001 clears
 * stored user data, posts the login_expire and login_out events, and returns early, skipping both
 * onFailure and onFinish. The default onFailure shows a toast on a view that is held only weakly,
 * so a closed screen is not kept alive.
 */
package com.elbevex.plice.http;

import com.elbevex.plice.App;
import com.elbevex.plice.base.Contract;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.exception.IErrorException;
import com.elbevex.plice.module.bean.Response;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class HttpCallback<R> implements Observer<Response<R>> {
  private WeakReference<Contract.IView> reference;

  /**
   * No-op callback for requests whose outcome is ignored; holding no view, its default onFailure
   * shows nothing.
   */
  public static <T> HttpCallback<T> createVoid() {
    return new HttpCallback<T>() {
      @Override
      public void onSuccess(T data, String msg) {

      }

      @Override
      public void onFinish() {

      }

      @Override
      public void onFailure(Throwable e, String msg) {

      }
    };
  }

  public HttpCallback() {

  }

  public HttpCallback(Contract.IView view) {
    this.reference = new WeakReference<>(view);
  }

  @Override
  public void onSubscribe(Disposable disposable) {

  }

  @Override
  public void onNext(Response<R> response) {
    if(response.isSuccess()) {
      onSuccess(response.getData(), response.getMsg());
    } else {
      onFailure(new IErrorException(response.getMsg()), response.getMsg());
    }
    onFinish();
  }

  @Override
  public void onError(Throwable e) {
    if(e instanceof IErrorException) {
      IErrorException error = (IErrorException) e;
      // 登录失效
      if(error.getErrorCode() == 1001) {
        App.clearUserData();
        EventHelper.postByTag("login_expire");
        EventHelper.postByTag("login_out");
        return;
      }
      onFailure(e, error.getMsg());
    } else {
      e.printStackTrace();
      onFailure(e, "网络异常");
    }
    onFinish();
  }


  public void onFailure(Throwable e, String msg) {
    if (reference != null && reference.get()!=null) {
      reference.get().showErrorToast(msg);
    }
  }

  @Override
  public void onComplete() {

  }

  public abstract void onSuccess(R data, String msg);

  public abstract void onFinish();
}
