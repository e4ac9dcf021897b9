/*
 * Fills a business-log row from a BusinessLogBean. It shows the event time, the event description,
 * an urgency line behind a fixed label prefix, and the status text.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.BusinessLogBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class BusinessLogAdapter extends Strategy<BusinessLogBean> {
    @Override
    public int layoutId() {
        return R.layout.item_business_log;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, BusinessLogBean data) {
        // The status view's selected flag is true only when the status string exactly equals "异常".
        // Any other value, including a near spelling, binds as not selected.
        holder.setText(R.id.tv_time,data.getEventTime())
                .setText(R.id.tv_title,data.getEventDesc())
                .setText(R.id.tv_urgency_type,"紧急程度："+data.getUrgencyTypeInfo())
                .setText(R.id.tv_status,data.getStatus())
                .setSelected(R.id.tv_status,data.getStatus().equals("异常"));
    }
}
