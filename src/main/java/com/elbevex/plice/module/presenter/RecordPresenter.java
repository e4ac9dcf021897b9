/*
 * Loads the patrol record list in pages of ten with no filters and passes each page to the view.
 * pullToRefresh starts from page 1. pullToLoad sends whatever page mIndex points at, which only a
 * successful response advances.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.bean.RecordBase;
import com.elbevex.plice.module.contract.RecordContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class RecordPresenter extends RecordContract.Presenter
{
	@Override
	public void pullToRefresh()
	{
		mView.startRefresh();
		// This is reset before the map is built, so refresh always asks for page 1 whatever page
		// loading had reached.
		mIndex = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		HttpUtils.create().getPatrolList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<RecordBase>()
		{
			@Override
			public void onSuccess(RecordBase recordBase, String message)
			{
				mIndex++;
				mView.onRefreshSuccess(recordBase.getPatrolList());
			}

			@Override
			public void onFailure(Throwable e, String message)
			{
				mView.onRefreshFailure(e);
			}

			@Override
			public void onFinish()
			{

			}
		});
	}

	@Override
	public void pullToLoad()
	{
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		HttpUtils.create().getPatrolList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<RecordBase>()
		{
			@Override
			public void onSuccess(RecordBase recordBase, String message)
			{
				// If this request fails, mIndex stays put, so the next pullToLoad asks for the
				// same page again rather than skipping it.
				mIndex++;
				mView.onLoadSuccess(recordBase.getPatrolList());
			}

			@Override
			public void onFailure(Throwable e, String message)
			{
				mView.onLoadFailure(e);
			}

			@Override
			public void onFinish()
			{

			}
		});
	}
}
