/*
 * Base class for activities that use a presenter. It creates the presenter by reflection from the
 * subclass's first type argument and attaches itself as the view. It implements the view contract
 * with a loading dialog and toasts. In onDestroy it emits ON_DESTORY on the subject that
 * bindLifecycle and bindOnDestroy build their transformers from, and it does this before the
 * presenter is detached.
 */
package com.elbevex.plice.base;

import android.content.Context;
import android.os.Bundle;

import com.elbevex.plice.module.dialog.LoadingDialog;
import com.elbevex.plice.rx.ActivityEvent;
import com.elbevex.plice.rx.LifecycleTransformer;
import com.elbevex.plice.rx.RxUtils;
import com.elbevex.plice.utils.ReflectUtils;
import com.elbevex.plice.widget.toast.ToastManager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class MVPActivity<P extends BasePresenter> extends BaseActivity implements
        Contract.IView {
    protected P mPresenter;
    protected LoadingDialog mDialog;

    /**
     * A PublishSubject, so a stream sees only the events emitted after it binds.
     */
    private Subject<Integer> lifecycleSubject = PublishSubject.create();

    @Override
    protected void onCreate(Bundle bundle) {
        mDialog = new LoadingDialog(this);
        // If ReflectUtils.getT returns null, mPresenter stays null, and onDestroy checks for that.
        Class presenterClass = ReflectUtils.getT(getClass(), 0);
        if (presenterClass != null) {
            try {
                // Needs an accessible no-argument constructor. Any failure is rethrown as
                // IllegalStateException naming the presenter class.
                mPresenter = (P) presenterClass.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {
                throw new IllegalStateException("presenter " + presenterClass.getName(), e);
            }
        }
        // The presenter is attached before super.onCreate, so it is ready when onContentViewSet
        // runs.
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        // Emitted before detach, so bound streams get the signal while the presenter still holds
        // this view.
        lifecycleSubject.onNext(ActivityEvent.ON_DESTORY);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroy();
    }

    @Override
    public void close() {
        // close goes through finish() and its slide transition. closeImmediately skips that
        // transition.
        finish();
    }

    @Override
    public void closeImmediately() {
        supperFinish();
    }

    @Override
    public void showToast(String content) {
        ToastManager.getInstance().show(content);
    }

    @Override
    public void showLoadingDialog(String message) {
        mDialog.show();
    }

    @Override
    public void dismissLoadingDialog() {
        mDialog.dismiss();
    }

    @Override
    public void showErrorToast(String message) {
        ToastManager.getInstance().show(message);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle(int event) {
        return RxUtils.bindLifecycle(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindOnDestroy() {
        return RxUtils.bindLifecycle(lifecycleSubject, ActivityEvent.ON_DESTORY);
    }
}
