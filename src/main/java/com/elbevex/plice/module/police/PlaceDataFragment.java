/*
 * Shows activity figures for one place: staff and attendance counts, a weekly stacked area chart
 * and a calendar marked from the business log. onViewCreated disables swiping and builds the
 * calendar (listener, then adapter, then pager) before it calls getPageData. The calendar must
 * exist first because the response handler writes marks into calendarAdapter. loadPageData sets
 * the two counts and draws the chart from the stats list. initMarkData then turns each log entry
 * into a "year-month-day" key for the calendar.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.MonthPager;
import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartView;
import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.CompanyBusinessBean;
import com.elbevex.plice.module.bean.PatrolStatsListBean;
import com.elbevex.plice.module.bean.TimeCheckBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.TimeUtils;
import com.elbevex.plice.view.NewMonthPager;
import com.elbevex.plice.view.dateview.CustomDayView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaceDataFragment extends MVPFragment<CommonPresenter> {
    @BindView(R.id.chartView)
    AAChartView aaChartView;
    @BindView(R.id.tv_on_job)
    TextView tv_on_job;
    @BindView(R.id.tv_on_attend)
    TextView tv_on_attend;
    @BindView(R.id.calendar_view)
    NewMonthPager monthPager;

    /**
     * Built in initCalendarView before any data arrives; initMarkData later pushes the marks into
     * it.
     */
    private CalendarViewAdapter calendarAdapter;
    /**
     * Must be assigned by initListener before the adapter is constructed, because the adapter
     * takes it as a constructor argument.
     */
    private OnSelectDateListener onSelectDateListener;

    /**
     * The place id is stored under "extra_status", the same key getPageData reads.
     */
    public static PlaceDataFragment getInstance(String placeId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_status", placeId);

        PlaceDataFragment fragment = new PlaceDataFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_place_data;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Swiping is turned off; month changes come through onSelectOtherMonth, which calls
        // selectOtherMonth on the pager.
        monthPager.setCanSwipe(false);
        // Runs before getPageData so calendarAdapter is set by the time initMarkData uses it.
        initCalendarView();

        getPageData();
    }

    /**
     * Requires the fragment to have been created through getInstance, since getArguments() is read
     * here without a null check.
     */
    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("placeId", getArguments().getString("extra_status"));

        HttpUtils.compat().getCompanyInfoBusiness(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<CompanyBusinessBean>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CompanyBusinessBean data, String message) {
                        loadPageData(data);
                    }

                    @Override
                    public void onFailure(Throwable e, String message) {
                        showToast(message);
                    }
                });
    }

    private void loadPageData(CompanyBusinessBean bean) {
        tv_on_job.setText(bean.getEmployeeNumber());
        tv_on_attend.setText(bean.getAttendNumber());

        AAOptions aaOptions = customAreaChartTooltipStyleWithColorfulHtmlLabels(bean.getStatsList());
        aaChartView.aa_drawChartWithChartOptions(aaOptions);

        initMarkData(bean);
    }

    /**
     * Maps "1" through "6" to the Chinese names for Monday to Saturday. Any other value, such as
     * "7" or "0", gives Sunday. day must not be null, because equals is called on it.
     */
    private String weekdayName(String day){
        if (day.equals("1")){
            return "星期一";
        }else if (day.equals("2")){
            return "星期二";
        }else if (day.equals("3")){
            return "星期三";
        }else if (day.equals("4")){
            return "星期四";
        }else if (day.equals("5")){
            return "星期五";
        }else if (day.equals("6")){
            return "星期六";
        }else {
            return "星期日";
        }
    }
    /**
     * Builds the chart options from the weekly stats. Each entry i fills slot i of both data
     * arrays and the matching x-axis label, so the labels keep the list's order.
     */
    public AAOptions customAreaChartTooltipStyleWithColorfulHtmlLabels(List<PatrolStatsListBean> list) {
        // The data arrays have a fixed length of seven, one slot per weekday, so at most seven
        // entries fit. Slots not reached by the list stay null. The label array matches the list's
        // size.
        Object [] employeeNumbers = new Object[7];
        Object [] attendNumbers = new Object[7];
        String [] weekdays = new String[list.size()];
        for (int i = 0;i<list.size();i++){
            attendNumbers[i] = list.get(i).getAttendNumber();
            employeeNumbers[i] = list.get(i).getEmployeeNumber();
            weekdays[i] = weekdayName(list.get(i).getDay());
        }
        // The series are listed as employees, then attendance; the first colour in colorsTheme
        // goes to the first series.
        AASeriesElement employeeNumberElement = new AASeriesElement().name("在职人数").data(employeeNumbers);
        AASeriesElement attendNumberElement = new AASeriesElement().name("考勤人数").data(attendNumbers);

        // With "normal" stacking, the attendance area is drawn on top of the employee area, so its
        // top edge shows the sum. markerRadius 0 hides the point markers.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .markerSymbolStyle("borderBlank")
                .dataLabelsEnabled(false)
                .colorsTheme(new Object[]{"#3d54ff", "#1CC0A2"})
                .stacking("normal")
                .markerRadius(0)
                .categories(weekdays)
                .series(new AASeriesElement[]{employeeNumberElement,attendNumberElement,
                });

        // The formatter is JavaScript that the chart runs itself. It prints the category (this.x)
        // as a header, then one coloured line per series point, skipping any point whose y is 0.
        // For example, a day with 5 employees and 0 attendance lists only the employee line.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter("function () {\n" +
                        "        let wholeContentStr ='<span style=\\\"' + 'color:#262626; font-size:13px\\\"' + '> ' + this.x + '</span><br/>';\n" +
                        "        let length = this.points.length;\n" +
                        "        for (let i = 0; i < length; i++) {\n" +
                        "            let thisPoint = this.points[i];\n" +
                        "            let yValue = thisPoint.y;\n" +
                        "            if (yValue != 0) {\n" +
                        "                let spanStyleStartStr = '<span style=\\\"' + 'color:'+ thisPoint.color + '; font-size:13px\\\"' + '>◉ ';\n" +
                        "                let spanStyleEndStr = '</span> <br/>';\n" +
                        "                wholeContentStr += spanStyleStartStr + thisPoint.series.name + ': ' + thisPoint.y  + spanStyleEndStr;\n" +
                        "            }\n" +
                        "        }\n" +
                        "        return wholeContentStr;\n" +
                        "    }")
                .backgroundColor("#FFFFFF")
                .borderColor("#FFFFFF");
        // The tooltip is set on the AAOptions after conversion, because it is attached to the
        // options rather than to the chart model.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);
        return aaOptions;
    }

    /**
     * Builds the calendar mark map from the log entries that TimeUtils.createPlaceData returns,
     * then hands it to the adapter.
     */
    private void initMarkData(CompanyBusinessBean bean) {
        List<TimeCheckBean> calendarDays = TimeUtils.createPlaceData(bean.getBusinessLogList());
        HashMap<String, String> markData = new HashMap<>();
        for (TimeCheckBean model : calendarDays) {
            String time = model.getTime();
            // time must have a four-digit year at 0-4, then a two-digit month at 5-7 and a
            // two-digit day at 8-10. Integer parsing drops leading zeros, so month "03" and day
            // "07" become the key parts "3" and "7".
            int year = Integer.parseInt(time.substring(0, 4));
            int month = Integer.parseInt(time.substring(5, 7));
            int day = Integer.parseInt(time.substring(8, 10));
            // Status 0 maps to "0" and any other status maps to "1". A later entry for the same
            // day overwrites an earlier one.
            markData.put(year + "-" + month + "-" + day, model.getStatus() == 0 ? "0" : "1");
        }
        calendarAdapter.setMarkData(markData);
        // Without this call the calendar keeps showing its previous marks.
        calendarAdapter.notifyDataChanged();
    }

    /**
     * 初始化日历
     */
    private void initCalendarView() {
        // The listener is created first because the CalendarViewAdapter constructor below receives
        // it.
        initListener();
        CustomDayView customDayView = new CustomDayView(getContext(), R.layout.custom_day1);
        // Weeks start on Monday, and day cells are drawn by CustomDayView using the custom_day1
        // layout.
        calendarAdapter = new CalendarViewAdapter(
                getContext(),
                onSelectDateListener,
                CalendarAttr.WeekArrayType.Monday,
                customDayView,
                true);
        initMonthPager();
    }

    private void initListener() {
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
            }

            @Override
            public void onSelectOtherMonth(int offset) {
                // The offset is passed straight to the pager, which moves that many months.
                monthPager.selectOtherMonth(offset);
            }
        };
    }

    private void initMonthPager() {
        monthPager.setAdapter(calendarAdapter);
        // Opens on the library's current-day page.
        monthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        monthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by the square root of their distance from the centre: position 0
                // gives alpha 1, ±0.5 gives about 0.71, and ±1 gives 0.
                page.setAlpha((float) Math.sqrt(1 - Math.abs(position)));
            }
        });
    }

}
