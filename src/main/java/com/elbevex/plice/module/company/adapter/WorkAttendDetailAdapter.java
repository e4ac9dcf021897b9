/*
 * Fills one clock-in detail row with the user's real name, using the item_work_attend_detail
 * layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class WorkAttendDetailAdapter extends Strategy<WorkAttendTotalItemBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendTotalItemBean workAttendTotalItemBean) {
        // The name is the only bean value this row displays.
        holder
                .setText(R.id.tv_name, workAttendTotalItemBean.getRealName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_work_attend_detail;
    }
}
