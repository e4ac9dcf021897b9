/*
 * Loads notices ten per page through HttpUtils.compat() for a pull-to-refresh list. pullToRefresh
 * resets the inherited mIndex to 1 and passes its results to onRefreshSuccess. pullToLoad requests
 * the page mIndex points at and passes its results to onLoadSuccess. Each success moves mIndex one
 * page forward.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.module.contract.MsgNoticeContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class MsgNoticePresenter extends MsgNoticeContract.Presenter {
    @Override
    public void pullToRefresh() {
        // The view is told a refresh has started before the request goes out.
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        HttpUtils.compat().getMsgNotice(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MsgNoticeBase>() {
                    @Override
                    public void onSuccess(MsgNoticeBase base, String message) {
                        // Example: after a refresh succeeds mIndex is 2, so the next load-more
                        // asks for notices 11 to 20.
                        mIndex++;
                        mView.onRefreshSuccess(base.getNoticeList());
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        mView.onRefreshFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void pullToLoad() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        HttpUtils.compat().getMsgNotice(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<MsgNoticeBase>() {
                    @Override
                    public void onSuccess(MsgNoticeBase base, String message) {
                        mIndex++;
                        mView.onLoadSuccess(base.getNoticeList());
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        // mIndex is left as it is on failure, so the next load asks for the same
                        // page again.
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
