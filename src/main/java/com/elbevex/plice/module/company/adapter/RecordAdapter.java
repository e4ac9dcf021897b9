/*
 * Fills one inspection record row from a RecordListBean: the patrol date, and labelled lines for
 * the place, the inspecting officer and the time span, in the item_record layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.RecordListBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class RecordAdapter extends Strategy<RecordListBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, RecordListBean bean) {
        // Labels are joined by string concatenation, so a start of 09:00 and an end of 10:30 show
        // "检查时间：09:00 - 10:30", and a null value prints as "null".
        holder
                .setText(R.id.tv_date, bean.getPatrolDate())
                .setText(R.id.tv_title, "检查场所：" + bean.getPlaceName())
                .setText(R.id.tv_police, "检查民警：" + bean.getInspectorName())
                .setText(R.id.tv_time, "检查时间：" + bean.getStartTime() + " - " + bean.getEndTime());
    }

    @Override
    public int layoutId() {
        return R.layout.item_record;
    }
}
