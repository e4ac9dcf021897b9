/*
 * Binds an inspection-type option row. The name goes into tv_name, and the bean's isChecked flag
 * sets the selected state of img_check, so the indicator tracks the bean on every bind.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.TypeCheckBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PlaceInspectionAdapter extends Strategy<TypeCheckBean> {
    @Override
    public int layoutId() {
        return R.layout.item_place_inspection;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, TypeCheckBean data) {
        holder.setText(R.id.tv_name,data.getName())
                .setSelected(R.id.img_check,data.isChecked());
    }
}
