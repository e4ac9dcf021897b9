/*
 * Fills one place-alarm row from a PlacePoliceBean: its creation time, place name and case
 * description each go into one of the row's three text views, in the item_place_police layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.PlacePoliceBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PlacePoliceAdapter extends Strategy<PlacePoliceBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, PlacePoliceBean bean) {
        // Each setter returns a holder, so the three calls chain on the same row.
        holder
                .setText(R.id.tv_time, bean.getCreateTime())
                .setText(R.id.tv_alarm_type, bean.getPlaceName())
                .setText(R.id.tv_place_name, bean.getCaseDsc());
    }

    @Override
    public int layoutId() {
        return R.layout.item_place_police;
    }
}
