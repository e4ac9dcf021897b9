/*
 * Connects PlaceDataFragment's chart, the two count text views and the month pager to views with
 * matching ids in the inflated layout. ButterKnife's findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind sets every field back to null.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.AAChartCoreLib.AAChartCreator.AAChartView;
import com.elbevex.plice.R;
import com.elbevex.plice.view.NewMonthPager;

public class PlaceDataFragment_ViewBinding implements Unbinder {
    private PlaceDataFragment target;

    public PlaceDataFragment_ViewBinding(PlaceDataFragment target, View source) {
        this.target = target;

        target.aaChartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'aaChartView'", AAChartView.class);
        target.tv_on_job = Utils.findRequiredViewAsType(source, R.id.tv_on_job, "field 'tv_on_job'", TextView.class);
        target.tv_on_attend = Utils.findRequiredViewAsType(source, R.id.tv_on_attend, "field 'tv_on_attend'", TextView.class);
        target.monthPager = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'monthPager'", NewMonthPager.class);
    }

    @Override
    public void unbind() {
        PlaceDataFragment target = this.target;
        // unbind can run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aaChartView = null;
        target.tv_on_job = null;
        target.tv_on_attend = null;
        target.monthPager = null;
    }
}
