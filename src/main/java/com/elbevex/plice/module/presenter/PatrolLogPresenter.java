/*
 * Loads a paged list of patrol log entries for one place, ten per page, and hands each page to the
 * view. loadFilter stores the place id, which both requests read when they build their query.
 * pullToRefresh restarts at page 1. pullToLoad asks for the page held in mIndex, which each
 * success advances by one, so a refresh should come before any load.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PatrolLogBaseBean;
import com.elbevex.plice.module.contract.PatrolLogContact;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PatrolLogPresenter extends PatrolLogContact.Presenter
{
	private String placeId;

	public void loadFilter(String placeId)
	{
		// This only stores the id; it takes effect on the next refresh or load, and a null id goes
		// into the request map as it is.
		this.placeId = placeId;
	}

	@Override
	public void pullToRefresh()
	{
		Map<String, Object> map = new HashMap<>();
		mIndex = 1;
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		map.put("placeId", placeId);
		HttpUtils.compat().antiDrugPatrolList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PatrolLogBaseBean>() {
			@Override
			public void onSuccess(PatrolLogBaseBean patrolLogBaseBean, String message) {
				// mIndex is advanced only on success: after a refresh it holds 2, so the next
				// pullToLoad asks for page 2; a failure leaves it unchanged.
				mIndex++;
				mView.onRefreshSuccess(patrolLogBaseBean.getList());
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
	public void pullToLoad()
	{
		Map<String, Object> map = new HashMap<>();
		// Unlike refresh, mIndex is not reset here; it carries the next page number left by the
		// last successful response.
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		map.put("placeId", placeId);
		HttpUtils.compat().antiDrugPatrolList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PatrolLogBaseBean>() {
			@Override
			public void onSuccess(PatrolLogBaseBean patrolLogBaseBean, String message) {
				mIndex++;
				mView.onLoadSuccess(patrolLogBaseBean.getList());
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
