/*
 * Binds an alert record row. The creation time and alert name are shown as they are, while the
 * alert time and place name are concatenated behind the fixed label prefixes 告警时间： and 告警地点：
 * before being set.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.PlacePreviewLoadBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PalcePreviewLoadStrategy extends Strategy<PlacePreviewLoadBean> {
    @Override
    public int layoutId() {
        return R.layout.item_preview_load;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PlacePreviewLoadBean data) {
        holder.setText(R.id.tv_time,data.getCreateTime())
                .setText(R.id.tv_name,data.getAlertName())
                .setText(R.id.tv_alertTime,"告警时间："+data.getAlertTime())
                .setText(R.id.tv_alertPlace,"告警地点："+data.getPlaceName());
    }
}
