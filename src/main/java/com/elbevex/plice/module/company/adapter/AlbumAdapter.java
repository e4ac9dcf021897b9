/*
 * Binds one string per album row by passing it to setImage as the source of the row's picture,
 * using the item_album row layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class AlbumAdapter extends Strategy<String> {

    @Override
    public void onBindViewHolder(FasterHolder holder, String bean) {
        holder.setImage(R.id.img_pic, bean);
    }

    @Override
    public int layoutId() {
        return R.layout.item_album;
    }
}
