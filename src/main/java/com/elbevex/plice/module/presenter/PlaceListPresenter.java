/*
 * Fetches the place list in pages of ten, filtered by organisation, place type and keyword, and
 * passes each page plus the total place count to the view. setFilter stores the three filters,
 * which both pullToRefresh and pullToLoad read when building the request. Refresh resets the page
 * counter to 1, and load sends the counter that the last success left in mIndex.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.module.contract.PlaceListContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PlaceListPresenter extends PlaceListContract.Presenter {
    /**
     * Zero means no filter: the matching key is left out of the request rather than sent as 0.
     */
    private int placeTypeId = 0, orgId = 0;
    /**
     * This starts empty so the equals check below needs no null test; keyword must not be null
     * when passed to setFilter.
     */
    private String keyword = "";

    @Override
    public void setFilter(int orgId, int placeTypeId, String keyword) {
        this.orgId = orgId;
        this.placeTypeId = placeTypeId;
        this.keyword = keyword;
    }

    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        mIndex = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        // Each filter is added only when set, e.g. orgId 5, placeTypeId 0 and keyword "" yield a
        // map of pageNo 1, pageSize 10 and orgId 5.
        if (placeTypeId != 0)
            map.put("placeTypeId", placeTypeId);
        if (orgId != 0)
            map.put("orgId", orgId);
        if (!keyword.equals(""))
            map.put("keyword", keyword);
        HttpUtils.create().getPlaceList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>() {
            @Override
            public void onSuccess(PlacePoliceBase placePoliceBase, String message) {
                mIndex++;
                mView.onRefreshSuccess(placePoliceBase.getPlaceList());
                // Only a refresh updates the count shown by the view; loaded pages leave it as the
                // last refresh set it.
                mView.setSizeNumber(placePoliceBase.getPlaceNumber());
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
        Map<String, Object> map = new HashMap<>();
        // The same filters are used as in refresh, so after setFilter call pullToRefresh first, or
        // page numbering continues from the previous query.
        map.put("pageNo", mIndex);
        map.put("pageSize", 10);
        if (placeTypeId != 0)
            map.put("placeTypeId", placeTypeId);
        if (orgId != 0)
            map.put("orgId", orgId);
        if (!keyword.equals(""))
            map.put("keyword", keyword);
        HttpUtils.create().getPlaceList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>() {
            @Override
            public void onSuccess(PlacePoliceBase placePoliceBase, String message) {
                mIndex++;
                mView.onLoadSuccess(placePoliceBase.getPlaceList());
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
