/*
 * Loads the paged list of places, ten per page with queryType 1, for a view that supports
 * pull-to-refresh and load-more. Both methods share mIndex, which is inherited from the contract
 * presenter. Refresh resets it to 1, each successful response advances it, and load-more requests
 * the page it points at. Refresh also reports the total box number as the title.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.module.contract.BoxListContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class BoxListPresenter extends BoxListContract.Presenter {
    @Override
    public void pullToRefresh() {
        mView.startRefresh();
        // Example: refresh asks for page 1 and leaves mIndex at 2; the next load-more asks for
        // page 2 and leaves it at 3.
        mIndex = 1;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", mIndex);
        params.put("pageSize", 10);
        params.put("queryType", 1);
        HttpUtils.create().getPlaceList(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase base, String message) {
                        // mIndex advances only on success, so after a failure the next load-more
                        // asks for the same page again.
                        mIndex++;
                        mView.onRefreshSuccess(base.getPlaceList());
                        // getTotalBoxNumber() is appended to an empty string to pass it to
                        // loadTitle as text.
                        mView.loadTitle(base.getTotalBoxNumber() + "");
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
        params.put("queryType", 1);
        HttpUtils.create().getPlaceList(params)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onSuccess(PlacePoliceBase base, String message) {
                        mIndex++;
                        mView.onLoadSuccess(base.getPlaceList());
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
