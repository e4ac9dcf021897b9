/*
 * Draws one filter option: its type name as text, with the check flag driving both the text's
 * selected state and whether the check icon shows.
 */
package com.elbevex.plice.module.company.adapter;

import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.RegisterStyleInfoBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PublicSecurityFilterAdapter extends Strategy<RegisterStyleInfoBean> {

    @Override
    public void onBindViewHolder(FasterHolder holder, RegisterStyleInfoBean bean) {
        // The icon uses GONE rather than INVISIBLE, so unchecked rows keep no space for it; each
        // bind sets both states because rows are reused.
        holder.setText(R.id.tv_content, bean.getTypeName())
                .setSelected(R.id.tv_content, bean.isCheck())
                .setVisibility(R.id.img_check, bean.isCheck() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int layoutId() {
        return R.layout.item_public_security_bean;
    }
}
