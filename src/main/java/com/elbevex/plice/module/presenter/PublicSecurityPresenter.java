/*
 * Pages through the place list by place type and keyword, ten per page, for the view. type serves
 * as the placeTypeId filter and can be read back through getType. setKeyword and setType store
 * filters that the next refresh or load applies. Refresh restarts at page 1, and load uses mIndex
 * from the last success.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.module.contract.PublicSecurityContract;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PublicSecurityPresenter extends PublicSecurityContract.Presenter
{
	/**
	 * -1 means no type filter; 0 and every other value is sent as placeTypeId, unlike
	 * PlaceListPresenter, where 0 means unset.
	 */
	private int type = -1;
	/**
	 * This must not be null, because both requests call equals on it.
	 */
	private String keyword = "";

	public int getType() {
		return type;
	}

	public void setKeyword(String keyword)
	{
		this.keyword = keyword;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	@Override
	public void pullToRefresh()
	{
		mView.startRefresh();
		mIndex = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		// For example, type 3 adds placeTypeId 3 to the map, while type -1 leaves the key out.
		if(type != -1)
			map.put("placeTypeId", type);
		if(!keyword.equals(""))
			map.put("keyword", keyword);
		HttpUtils.create().getPlaceList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>()
		{
			@Override
			public void onSuccess(PlacePoliceBase placePoliceBase, String message)
			{
				mIndex++;
				// No total count is passed on here, unlike PlaceListPresenter, which also calls
				// setSizeNumber.
				mView.onRefreshSuccess(placePoliceBase.getPlaceList());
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
		if(type != -1)
			map.put("placeTypeId", type);
		if(!keyword.equals(""))
			map.put("keyword", keyword);
		HttpUtils.create().getPlaceList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePoliceBase>()
		{
			@Override
			public void onSuccess(PlacePoliceBase placePoliceBase, String message)
			{
				mIndex++;
				mView.onLoadSuccess(placePoliceBase.getPlaceList());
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
