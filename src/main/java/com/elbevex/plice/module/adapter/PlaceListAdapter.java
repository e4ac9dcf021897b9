/*
 * Binds a place summary row: the name, the status, the industry, the employee count, the managing
 * unit and the address, each behind a fixed label. The status color comes from the bean when it
 * gives a seven-character string, and otherwise from a selector resource. A colored level badge
 * reflects the risk level (1 high, 2 medium, 3 low). A tap on the level area hands the bean and
 * the current position to a listener.
 */
package com.elbevex.plice.module.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.view.tui.TUIView;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PlaceListAdapter extends Strategy<PlaceInfoBean> {
    private OnViewLevelClickListener onViewLevelClickListener;

    @Override
    public int layoutId() {
        return R.layout.item_place_list;
    }

    @Override
    public void onBindViewHolder(final FasterHolder holder, final PlaceInfoBean data) {

        // tv_status is always marked selected. With the fallback selector color list, the text
        // therefore takes that selector's selected-state color.
        holder.setText(R.id.tv_name,data.getPlaceName())
                .setText(R.id.tv_status,data.getPlaceStatusStr())
                .setSelected(R.id.tv_status,true)
                .setText(R.id.tv_type,"行业类别："+data.getPlaceTypeInfo())
                .setText(R.id.tv_person,"员工人员："+data.getEmployeeNum()+"人")
                .setText(R.id.tv_department,"管辖单位："+data.getOrgName())
                .setText(R.id.tv_address,"详细地址："+data.getPlaceAddress());

        TextView tvStatus = holder.findViewById(R.id.tv_status);

        // Only a string exactly seven characters long is parsed, for example "#EE5151". A null
        // value or any other length uses the selector resource instead.
        if (data.getPlaceStatusColor() != null && data.getPlaceStatusColor().length() == 7){
            tvStatus.setTextColor(Color.parseColor(data.getPlaceStatusColor()));
        } else {
            tvStatus.setTextColor(ContextCompat.getColorStateList(holder.getContext(), R.color.selector_tab_text));
        }

        TUIView tuiView = holder.findViewById(R.id.view_level);
        // The level maps to a badge color: 1 is red, 2 is orange and 3 is green.
        if (data.getPlaceLevel() == 1){//高风险
            tuiView.getUiHelper().bgSolidDefault(ContextCompat.getColor(holder.getContext(),R.color.color_EE5151)).updateBackground();
        }else if (data.getPlaceLevel() == 2){//中等风险
            tuiView.getUiHelper().bgSolidDefault(ContextCompat.getColor(holder.getContext(),R.color.color_EEA051)).updateBackground();
        }else if (data.getPlaceLevel() == 3){//低风险
            tuiView.getUiHelper().bgSolidDefault(ContextCompat.getColor(holder.getContext(),R.color.color_94EE51)).updateBackground();
        }else {
            // Any other level, such as 0, clears the badge to transparent. Without this branch, a
            // recycled row would keep the previous row's color.
            tuiView.getUiHelper().bgSolidDefault(Color.TRANSPARENT).updateBackground();
        }

        holder.findViewById(R.id.ll_level).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewLevelClickListener != null){
                    // data is the bean captured when the row was bound, while the position is read
                    // at click time.
                    onViewLevelClickListener.onViewLevel(data,holder.getListPosition());
                }
            }
        });

    }

    public void setOnViewLevelClickListener(OnViewLevelClickListener onViewLevelClickListener) {
        // Only the first listener is accepted. Later calls, including null, have no effect.
        if (this.onViewLevelClickListener == null){
            this.onViewLevelClickListener = onViewLevelClickListener;
        }
    }

    public interface OnViewLevelClickListener {
        void onViewLevel(PlaceInfoBean data,int position );
    }

}
