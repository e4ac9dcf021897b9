/*
 * Binds the inspector rows of a drug-control form. Each row shows a title numbered from one
 * (position 2 shows 检查员3), plus the name, phone and approval-form photo. A tap on the photo passes
 * the current row position to the listener. The listener is read at tap time, so it may be set
 * before or after binding.
 */
package com.elbevex.plice.module.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.DrugControlManagerPatrolBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class DrugControlManagerPatrolAdapter extends Strategy<DrugControlManagerPatrolBean> {


    private DrugControlManagerPatrolClickListener listener;

    /**
     * The first assigned listener wins. Any later call, including one that passes null, leaves the
     * existing listener unchanged.
     */
    public void setDrugControlManagerPatrolClickListener(DrugControlManagerPatrolClickListener listener) {
        if (this.listener == null) {
            this.listener = listener;
        }
    }

    @Override
    public int layoutId() {
        return R.layout.item_drug_inspector;
    }

    @Override
    public void onBindViewHolder(final FasterHolder holder, DrugControlManagerPatrolBean data) {
        ((TextView) holder.findViewById(R.id.tv_title)).setText("检查员" + (holder.getListPosition() + 1));
        ImageView photo = holder.findViewById(R.id.img_photo);
        TextView name = holder.findViewById(R.id.tv_name);
        TextView phone = holder.findViewById(R.id.tv_phone);
        name.setText(data.getRealName());
        phone.setText(data.getPhone());
        // A missing form URL falls back to a placeholder image. The image is set on every bind, so
        // recycled rows do not show stale photos.
        if (data.getApprovalFormUrl() != null) {
            holder.setImage(R.id.img_photo, data.getApprovalFormUrl());
        } else {
            holder.setImage(R.id.img_photo, R.mipmap.icon_business_photo);
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is resolved when the click happens instead of being frozen at
                    // bind time.
                    listener.addPhoto(holder.getListPosition());
                }
            }
        });

    }


    public interface DrugControlManagerPatrolClickListener {
        void addPhoto(int position);
    }
}
