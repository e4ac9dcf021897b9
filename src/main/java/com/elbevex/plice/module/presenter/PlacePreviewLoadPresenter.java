/*
 * Loads a paged warning list, ten entries per page, filtered by keywords, organisation and place,
 * and feeds it to the view. loadFilter stores the filters. pullToRefresh starts over at page 1,
 * and pullToLoad requests the page number left in mIndex by the previous success.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePreviewLoadBaseBean;
import com.elbevex.plice.module.contract.PlacePreviewLoadContact;
import com.elbevex.plice.rx.DelayCall;

import java.util.HashMap;
import java.util.Map;

public class PlacePreviewLoadPresenter extends PlacePreviewLoadContact.Presenter
{
	/**
	 * Empty strings mean no filter; all three start empty, so the equals checks below meet null
	 * only if loadFilter passes one in.
	 */
	private String keywords = "", orgId = "", placeId = "";

	public void loadFilter(String keywords, String orgId, String placeId)
	{
		this.keywords = keywords;
		this.orgId = orgId;
		this.placeId = placeId;
	}

	@Override
	public void pullToRefresh()
	{
		Map<String, Object> map = new HashMap<>();
		mIndex = 1;
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		// The request key here is "keywords", plural, unlike the "keyword" key the place list
		// requests use.
		if(!keywords.equals(""))
			map.put("keywords", keywords);
		// orgId is skipped both when empty and when "0", so "0" behaves like no filter; e.g. "12"
		// is sent and "0" is not.
		if(!orgId.equals("0") && !orgId.equals(""))
			map.put("orgId", orgId);
		if(!placeId.equals(""))
			map.put("placeId", placeId);
		HttpUtils.create().forewarningList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePreviewLoadBaseBean>(){

			@Override
			public void onSuccess(PlacePreviewLoadBaseBean placePreviewLoadBaseBean, String message){
				// mIndex moves on only after a page arrives, so after a refresh it holds 2 and a
				// failed load retries the same page.
				mIndex++;
				mView.onRefreshSuccess(placePreviewLoadBaseBean.getList());
			}

			@Override
			public void onFailure(Throwable e, String message){
				mView.onRefreshFailure(e);
			}

			@Override
			public void onFinish(){

			}
		});
	}

	@Override
	public void pullToLoad()
	{
		Map<String, Object> map = new HashMap<>();
		// Filters are rebuilt from the stored fields, so they match the refresh unless loadFilter
		// was called in between.
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		if(!keywords.equals(""))
			map.put("keywords", keywords);
		if(!orgId.equals("0") && !orgId.equals(""))
			map.put("orgId", orgId);
		if(!placeId.equals(""))
			map.put("placeId", placeId);
		HttpUtils.create().forewarningList(map).compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<PlacePreviewLoadBaseBean>(){

			@Override
			public void onSuccess(PlacePreviewLoadBaseBean placePreviewLoadBaseBean, String message){
				mIndex++;
				mView.onLoadSuccess(placePreviewLoadBaseBean.getList());
			}

			@Override
			public void onFailure(Throwable e, String message){
				mView.onLoadFailure(e);
			}

			@Override
			public void onFinish(){

			}
		});
	}
}
