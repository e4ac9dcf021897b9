/*
 * Pages through a personnel register list, ten per page, by query type and optional organisation.
 * It gives the view the rows and, on refresh, the total count for its title. setFilter and
 * setOrgId store the filters. pullToRefresh resets to page 1, and pullToLoad uses the page mIndex
 * holds after the last success.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.RegisterListBean;
import com.elbevex.plice.module.contract.RegisterListContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class RegisterListPresenter extends RegisterListContract.Presenter
{
	/**
	 * Unlike orgId, queryType is always sent, so 0 goes out until setFilter changes it.
	 */
	private int type = 0;
	/**
	 * 0 means unset; the orgId key is added only for other values.
	 */
	private int orgId = 0;

	public void setOrgId(int orgId)
	{
		this.orgId = orgId;
	}

	@Override
	public void setFilter(int type)
	{
		this.type = type;
	}

	@Override
	public void pullToRefresh()
	{
		mIndex = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		map.put("queryType", type);
		if(orgId != 0)
		{
			map.put("orgId", orgId);
		}
		HttpUtils.compat().getRegisterList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<RegisterListBean>()
		{
			@Override
			public void onSuccess(RegisterListBean registerListBean, String message)
			{
				mIndex++;
				mView.onRefreshSuccess(registerListBean.getPersonalList());
				// Only refresh updates the title count; later pages keep the number from the last
				// refresh.
				mView.loadTitle(registerListBean.getPersonalNumber());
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
		// This is built the same way as refresh, so every page of one list shares the same query
		// type and organisation.
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		map.put("queryType", type);
		if(orgId != 0)
		{
			map.put("orgId", orgId);
		}
		HttpUtils.compat().getRegisterList(map).compose(new DelayCall<>()).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<RegisterListBean>()
		{
			@Override
			public void onSuccess(RegisterListBean registerListBean, String message)
			{
				mIndex++;
				mView.onLoadSuccess(registerListBean.getPersonalList());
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
