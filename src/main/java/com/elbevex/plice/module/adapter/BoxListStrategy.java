/*
 * Binds each PlaceInfoBean into an item_box_list row. The place name goes into tv_name and the
 * total box number into tv_num, both set through the holder's chained setters.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class BoxListStrategy extends Strategy<PlaceInfoBean> {
    @Override
    public int layoutId() {
        return R.layout.item_box_list;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PlaceInfoBean data) {


         holder.setText(R.id.tv_name,data.getPlaceName())
                 .setText(R.id.tv_num,data.getTotalBoxNumber());
    }
}
