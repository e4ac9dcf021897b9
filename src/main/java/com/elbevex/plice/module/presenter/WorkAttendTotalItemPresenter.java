/*
 * Fetches paged attendance totals for one attendance group over a day, week or month and passes
 * the rows and page data to the view. loadFilter stores the group, the status that selects the
 * period, and the dates. Both pullToRefresh and pullToLoad choose the endpoint and date keys from
 * status; refresh restarts at page 1 and load uses mIndex from the last success. loadFilter should
 * run before the first request, since groupId and the dates start null and go into the map as they
 * are.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBase;
import com.elbevex.plice.module.contract.WorkAttendTotalItemContract;
import com.elbevex.plice.rx.DelayCall;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

public class WorkAttendTotalItemPresenter extends WorkAttendTotalItemContract.Presenter
{
	/**
	 * This selects the period: 1 takes the day endpoint, 2 the week endpoint, and any other value,
	 * including the default 0, the month branch.
	 */
	private int status;
	/**
	 * Outside status 2 only startDate is sent, as queryDate; endDate is used only for a week
	 * query.
	 */
	private String groupId,startDate,endDate;

	@Override
	public void loadFilter(String groupId, int status, String startDate, String endDate)
	{
		this.groupId = groupId;
		this.status = status;
		this.startDate = startDate;
		this.endDate = endDate;
	}

	@Override
	public void pullToRefresh()
	{
		mView.startRefresh();
		mIndex = 1;
		Map<String, Object> map = new HashMap<>();
		map.put("pageNo", mIndex);
		map.put("pageSize", 10);
		map.put("attendGroupId",groupId);
		Observable observable;
		// For example, status 2 sends queryStartDate and queryEndDate to the week endpoint, while
		// status 1 or 3 sends only queryDate, taken from startDate.
		if(status==1){
			map.put("queryDate",startDate);
			observable = HttpUtils.create().getWorkAttendTotalItemDay(map);
		}
		else	if(status==2){
			map.put("queryStartDate",startDate);
			map.put("queryEndDate",endDate);
			observable = HttpUtils.create().getWorkAttendTotalItemWeek(map);
		}
		else{
			map.put("queryDate",startDate);
			observable = HttpUtils.create().getWorkAttendTotalItemMouth(map);
		}
		observable.compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<WorkAttendTotalItemBase>()
		{
			@Override
			public void onSuccess(WorkAttendTotalItemBase workAttendTotalItemBase, String message)
			{
				mIndex++;
				mView.onRefreshSuccess(workAttendTotalItemBase.getList());
				// On refresh the whole response also goes to the view; loaded pages pass only
				// their rows.
				mView.loadPageData(workAttendTotalItemBase);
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
		map.put("attendGroupId",groupId);
		Observable observable;
		// This branches the same way as refresh, so if status changes between a refresh and its
		// loads, later pages come from another endpoint with other date keys.
		if(status==1){
			map.put("queryDate",startDate);
			observable = HttpUtils.create().getWorkAttendTotalItemDay(map);
		}
		else	if(status==2){
			map.put("queryStartDate",startDate);
			map.put("queryEndDate",endDate);
			observable = HttpUtils.create().getWorkAttendTotalItemWeek(map);
		}
		else{
			map.put("queryDate",startDate);
			observable = HttpUtils.create().getWorkAttendTotalItemMouth(map);
		}
		observable.compose(new DelayCall<>()).compose(bindOnDestroy()).subscribe(new HttpCallback<WorkAttendTotalItemBase>()
		{
			@Override
			public void onSuccess(WorkAttendTotalItemBase workAttendTotalItemBase, String message)
			{
				mIndex++;
				mView.onLoadSuccess(workAttendTotalItemBase.getList());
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
