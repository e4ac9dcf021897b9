/*
 * Fragment version of the presenter base. The presenter is created by reflection from the first
 * type argument and attached in onCreateView. It is detached in onDestroyView, after
 * ON_DESTORY_VIEW is emitted on the lifecycle subject. As a result, the presenter and streams
 * bound with bindOnDestroy follow the view's lifetime, not the fragment's. The loading dialog is
 * built in onCreate, and close and closeImmediately do nothing here.
 */
package com.elbevex.plice.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevex.plice.module.dialog.LoadingDialog;
import com.elbevex.plice.rx.FragmentEvent;
import com.elbevex.plice.rx.LifecycleTransformer;
import com.elbevex.plice.rx.RxUtils;
import com.elbevex.plice.utils.ReflectUtils;
import com.elbevex.plice.widget.toast.ToastManager;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public abstract class MVPFragment<P extends BasePresenter> extends BaseFragment implements
        Contract.IView {

    protected P mPresenter;
    protected LoadingDialog mDialog;

    private Subject<Integer> lifecycleSubject = PublishSubject.create();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getContext gives the host's context
        // here. The dialog is built once per fragment instance.
        mDialog = new LoadingDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new presenter is built each time the view is created, so a re-created view gets a
        // fresh presenter.
        Class presenterClass = ReflectUtils.getT(getClass(), 0);
        if (presenterClass != null) {
            try {
                // Needs an accessible no-argument constructor. Failures surface as
                // IllegalStateException naming the class.
                mPresenter = (P) presenterClass.newInstance();
                mPresenter.attach(this);
            } catch (Exception e) {
                throw new IllegalStateException("presenter " + presenterClass.getName(), e);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Emitted before detach, so bound streams get the signal while the presenter still holds
        // this view.
        lifecycleSubject.onNext(FragmentEvent.ON_DESTORY_VIEW);
        if (mPresenter != null) {
            mPresenter.detach();
        }
        super.onDestroyView();
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }

    @Override
    public void close() {

    }

    @Override
    public void closeImmediately() {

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
    public <T> LifecycleTransformer<T> bindLifecycle(int event) {
        return RxUtils.bindLifecycle(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindOnDestroy() {
        // Binds to view destruction, which matches the span from presenter attach to detach.
        return RxUtils.bindLifecycle(lifecycleSubject, FragmentEvent.ON_DESTORY_VIEW);
    }
}
