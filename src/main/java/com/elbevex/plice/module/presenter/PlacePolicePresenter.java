/*
 * Requests a paged case list for places, ten rows per page, with optional keyword, place type and
 * place id filters plus a mine flag, and passes the cases to the view. The setters only store
 * values, and pullToRefresh and pullToLoad read them each time they build the query. Refresh
 * starts from page 1, and load uses the page mIndex holds after the last success.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.module.contract.PlacePoliceContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PlacePolicePresenter extends PlacePoliceContract.Presenter
{
	/**
	 * Null means unset: each of these starts null and is sent only when not null.
	 */
	private String keyword, placeTypeId, placeId;
	/**
	 * This is always sent, so it goes out as false until setMine is called.
	 */
	private boolean mine;

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public void setMine(boolean mine)
	{
		this.mine = mine;
	}

	public void setPlaceTypeId(String placeTypeId)
	{
		this.placeTypeId = placeTypeId;
	}

	public void setPlaceId(String placeId)
	{
		this.placeId = placeId;
	}

	@Override
	public void pullToRefresh()
	{
		mView.startRefresh();
		mIndex = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		// Only null is skipped, so an empty keyword string is still sent as a filter.
		if(keyword!=null)
			map.put("keyword",keyword);
		map.put("mine",mine);
		if(placeTypeId!=null)
			map.put("placeTypeId",placeTypeId);
		if(placeId!=null)
			map.put("placeId",placeId);
		HttpUtils.create().getPlacePolice(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>()
		{
			@Override
			public void onSuccess(PlacePoliceBase placePoliceBase, String message)
			{
				mIndex++;
				// The response type is shared with the place list presenters, but this one reads
				// its case list, not its place list.
				mView.onRefreshSuccess(placePoliceBase.getCaseList());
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
		// Load rebuilds exactly the filters refresh sent, with the page number left in mIndex by
		// the last success.
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		if(keyword!=null)
			map.put("keyword",keyword);
		map.put("mine",mine);
		if(placeTypeId!=null)
			map.put("placeTypeId",placeTypeId);
		if(placeId!=null)
			map.put("placeId",placeId);
		HttpUtils.create().getPlacePolice(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>()
		{
			@Override
			public void onSuccess(PlacePoliceBase placePoliceBase, String message)
			{
				mIndex++;
				mView.onLoadSuccess(placePoliceBase.getCaseList());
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
