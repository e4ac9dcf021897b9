/*
 * Shows one attendance user per row, their real name in one text view and their department in the
 * other, using the item_user_manager layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.WorkAttendanceUserInfoBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class UserManagerAdapter extends Strategy<WorkAttendanceUserInfoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, WorkAttendanceUserInfoBean workAttendanceUserInfoBean) {
        // Only the name and department are read from the bean here.
        holder
                .setText(R.id.tv_name, workAttendanceUserInfoBean.getRealName())
                .setText(R.id.tv_part, workAttendanceUserInfoBean.getDeptName());
    }

    @Override
    public int layoutId() {
        return R.layout.item_user_manager;
    }
}
