/*
 * Binds a user record to a register list row, filling three text views with the user's real name,
 * position and place name through chained setText calls on the holder.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class RegisterListStrategy extends Strategy<UserInfoBean> {
    @Override
    public int layoutId() {
        return R.layout.item_register_list;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, UserInfoBean data) {
        holder.setText(R.id.tv_user_name, data.getRealName())
                .setText(R.id.tv_user_job, data.getPosition())
                .setText(R.id.tv_user_place, data.getPlaceName());
    }
}
