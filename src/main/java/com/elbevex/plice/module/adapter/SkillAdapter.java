/*
 * Binds each string item to a row by passing the string unchanged to the holder's setImage for the
 * img_pic view.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class SkillAdapter extends Strategy<String> {
    @Override
    public int layoutId() {
        return R.layout.item_skill;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, String data) {
        holder.setImage(R.id.img_pic, data);
    }
}
