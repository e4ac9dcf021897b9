/*
 * Binds a message-notice row. The title is the label that TypeCheckUtil.msgType derives from the
 * bean's message type, followed by the creation time, the content and the subtitle in their own
 * views.
 */
package com.elbevex.plice.module.adapter;

import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.MsgNoticeBase;
import com.elbevex.plice.utils.TypeCheckUtil;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class MsgNoticeStrategy extends Strategy<MsgNoticeBase.MsgNoticeBean> {
    @Override
    public int layoutId() {
        return R.layout.item_msg_notice;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, MsgNoticeBase.MsgNoticeBean data) {

        // view_new is set to GONE on every bind, so no row shows that marker and a recycled row
        // cannot keep one from earlier.
        holder.setText(R.id.tv_title, TypeCheckUtil.msgType(data.getMsgType()))
                .setText(R.id.tv_time,data.getCreateTime())
                .setText(R.id.tv_content,data.getContent())
                .setText(R.id.tv_detail, data.getSubtitle())
                .setVisibility(R.id.view_new,View.GONE);
    }
}
