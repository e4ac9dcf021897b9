/*
 * Binds one patrol checklist option. The option text goes into tv_content, and the bean's
 * isSelected flag drives the selected state of the img_check indicator, so the check mark always
 * mirrors the bean on each bind.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.DrugPatrolItemBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class DrugPatrolAdapter extends Strategy<DrugPatrolItemBean> {
    @Override
    public int layoutId() {
        return R.layout.item_drug_patrol;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, DrugPatrolItemBean data) {
        holder.setText(R.id.tv_content,data.getOptionContent())
                .setSelected(R.id.img_check,data.isSelected());
    }
}
