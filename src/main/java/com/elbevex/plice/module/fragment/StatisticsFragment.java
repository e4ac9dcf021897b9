/*
 * Shows patrol statistics for either the current week or the current month: two totals for today
 * and a stacked area chart of per-day counts. The selection states of tv_week and tv_month act as
 * the shared mode flag. onClick flips them and calls getPageData, which sends queryType 1 for week
 * or 2 for month. On success it fills the totals and passes the list to week or month to build the
 * chart options. A reply may arrive after the mode has changed, so each request remembers the mode
 * it was sent for and drops a reply that no longer matches.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartView;
import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PatrolStatsBean;
import com.elbevex.plice.module.bean.PatrolStatsListBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.view.tui.TUITextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class StatisticsFragment extends MVPFragment {
    @BindView(R.id.chartView)
    AAChartView aaChartView;
    @BindView(R.id.tv_week)
    TUITextView tv_week;
    @BindView(R.id.tv_month)
    TUITextView tv_month;
    @BindView(R.id.tv_place_num)
    TextView tv_place_num;
    @BindView(R.id.tv_place_count)
    TextView tv_place_count;

    @Override
    protected int layoutId() {
        return R.layout.fragment_statistics;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Week is the starting mode. The selection states must be set before getPageData, because
        // it reads them to choose queryType.
        tv_week.setSelected(true);
        tv_month.setSelected(false);
        getPageData();
    }


    /**
     * The mode is read from tv_week alone and tv_month is never consulted, so the two states must
     * be kept opposite, as onClick does.
     */
    private void getPageData() {
        Map<String, Object> map = new HashMap<>();
        map.put("queryType", tv_week.isSelected() ? 1 : 2);
        // Captured as a final local so the callback can tell which mode this request was sent for.
        final boolean week = tv_week.isSelected();

        HttpUtils.create()
                .patrolStats(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PatrolStatsBean>() {
                    @Override
                    public void onSuccess(PatrolStatsBean result, String message) {
                        // Example: a week request goes out with week true, and the user taps month
                        // before the reply. tv_week is now false, so true != false, and the week
                        // data is discarded instead of being drawn over the month view.
                        if (week != tv_week.isSelected()) return; // 已切换周/月，这是上一次的结果
                        // Appending "" makes a String, so setText treats the number as text rather
                        // than choosing the int overload that expects a resource id.
                        tv_place_num.setText(result.getTodayPlaceNumber() + "");
                        tv_place_count.setText(result.getTodayPatrolNumber() + "");
                        // After the guard above, this check always agrees with the captured week
                        // value.
                        if (tv_week.isSelected()) {
                            AAOptions options = week(result.getStatsList());
                            aaChartView.aa_drawChartWithChartOptions(options);
                        } else {
                            AAOptions options = month(result.getStatsList());
                            aaChartView.aa_drawChartWithChartOptions(options);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message) {
                        showToast(message);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Copies the day list into three parallel arrays with the same indexes, so entry i of each
     * series lines up with category day[i]. An empty list gives empty arrays and a chart with no
     * points.
     */
    public AAOptions week(List<PatrolStatsListBean> result) {
        Object[] patrolPlaceNumber = new Object[result.size()];
        Object[] patrolNumber = new Object[result.size()];
        String[] day = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            patrolPlaceNumber[i] = result.get(i).getPlaceNumber();
            patrolNumber[i] = result.get(i).getPatrolNumber();
            day[i] = result.get(i).getDay();
        }


        // Series order sets the colours: the first series takes the first theme colour and the
        // second takes the next. The tooltip also lists them in this order.
        AASeriesElement placeNumberElement = new AASeriesElement()
                .name("检查场所数").data(patrolPlaceNumber);

        AASeriesElement patrolNumberElement = new AASeriesElement()
                .name("检查场所次数")
                .data(patrolNumber);
        // Stacking "normal" puts the second series on top of the first, so the upper curve's
        // height on a day is the sum of both values. For example, 3 places and 5 patrols put the
        // top at 8. markerRadius 0 hides the point dots.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .markerSymbolStyle("borderBlank")
                .dataLabelsEnabled(false)
                .colorsTheme(new Object[]{"#3d54ff", "#1CC0A2"})
                .stacking("normal")
                .markerRadius(0)
                .categories(day)
                .series(new AASeriesElement[]{
                                placeNumberElement,
                                patrolNumberElement,
                        }

                );


        // The formatter is JavaScript run by the chart. It writes the category this.x as a grey
        // header, then one coloured line for each point whose y is not zero. A day with 0 places
        // and 4 patrols therefore lists only the patrol line.
        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter("" +
                        "function () {\n" +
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

        // The model is first converted to full options, and the custom tooltip is then set on
        // those options.
        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);

        return aaOptions;
    }


    /**
     * Builds exactly the same arrays, series, styling and tooltip as week. The month chart differs
     * only through the list the server returns for queryType 2.
     */
    public AAOptions month(List<PatrolStatsListBean> result) {
        Object[] patrolPlaceNumber = new Object[result.size()];
        Object[] patrolNumber = new Object[result.size()];
        String[] day = new String[result.size()];
        for (int i = 0; i < result.size(); i++) {
            patrolPlaceNumber[i] = result.get(i).getPlaceNumber();
            patrolNumber[i] = result.get(i).getPatrolNumber();
            day[i] = result.get(i).getDay();
        }


        AASeriesElement placeNumberElement = new AASeriesElement()
                .name("检查场所数").data(patrolPlaceNumber);

        AASeriesElement patrolNumberElement = new AASeriesElement()
                .name("检查场所次数")
                .data(patrolNumber);
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("areaspline")
                .markerSymbolStyle("borderBlank")
                .dataLabelsEnabled(false)
                .colorsTheme(new Object[]{"#3d54ff", "#1CC0A2"})
                .stacking("normal")
                .markerRadius(0)
                .categories(day)
                .series(new AASeriesElement[]{
                                placeNumberElement,
                                patrolNumberElement,
                        }

                );

        AATooltip tooltip = new AATooltip()
                .useHTML(true)
                .formatter("" +
                        "function () {\n" +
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

        AAOptions aaOptions = aaChartModel.aa_toAAOptions();
        aaOptions.tooltip(tooltip);
        return aaOptions;
    }

    /**
     * Either tap sets both states so that exactly one tab is selected, then requests fresh data.
     * Tapping the tab that is already selected still sends a new request.
     */
    @OnClick({R.id.tv_week, R.id.tv_month})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_month:
                tv_week.setSelected(false);
                tv_month.setSelected(true);
                getPageData();
                break;
            case R.id.tv_week:
                tv_week.setSelected(true);
                tv_month.setSelected(false);
                getPageData();
                break;
        }
    }
}
