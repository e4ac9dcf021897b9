/*
 * Binds one attendance summary to a row: the person's name, the average working hours after a
 * label, and a full-attendance text.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class WorkAttendTotalItemAdapter extends Strategy<WorkAttendTotalItemBean> {
    @Override
    public int layoutId() {
        return R.layout.item_work_attend_total_item;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendTotalItemBean data) {
        holder.setText(R.id.tv_name, data.getRealName())
                .setText(R.id.tv_time, "平均工时：" + data.getUserWorkingHours())
                .setText(R.id.tv_status, "全勤率：" + (data.getAttendStatus() == 0 ? "全勤" : "未全勤"));
    }
}
