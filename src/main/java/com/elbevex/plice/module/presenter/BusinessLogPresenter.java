/*
 * Loads a place's business log, ten entries per page, for a pull-to-refresh list, filtered by the
 * place id given to loadFilter. pullToRefresh restarts at page 1. pullToLoad continues from the
 * page held in the inherited mIndex, which each success advances.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.bean.BusinessLogBase;
import com.elbevex.plice.module.contract.BusinessLogContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class BusinessLogPresenter extends BusinessLogContract.Presenter {

    /**
     * Stays null until loadFilter runs; HashMap accepts null values, so a request made before then
     * puts placeId into the params as null.
     */
    private String placeId;

    /**
     * Only stores the id and sends nothing, so call it before pullToRefresh for the filter to
     * apply.
     */
    public void loadFilter(String placeId) {
        this.placeId = placeId;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Page numbering starts at 1: a refresh asks for page 1 and, on success, sets mIndex to 2
        // for the next load.
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        params.put("placeId", placeId);
        HttpUtils.create().getBusinessLog(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBase>() {
                    @Override
                    public void onSuccess(BusinessLogBase base, String message) {
                        mIndex++;
                        mView.onRefreshSuccess(base.getList());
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
        params.put("placeId", placeId);
        HttpUtils.create().getBusinessLog(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<BusinessLogBase>() {
                    @Override
                    public void onSuccess(BusinessLogBase base, String message) {
                        // A failed load leaves mIndex unchanged, so the next pullToLoad asks for
                        // the same page again.
                        mIndex++;
                        mView.onLoadSuccess(base.getList());
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        mView.onLoadFailure(e);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
