/*
 * Binds a plain string into tv_content of the item_statistics_month layout, so each list entry
 * appears verbatim.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public  class PersonJobStrategy extends Strategy<String> {
    @Override
    public int layoutId() {
        return R.layout.item_statistics_month;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, String data) {
        holder.setText(R.id.tv_content,data);
    }
}
