/*
 * Binds a patrol log row with the creation time, an abnormal/normal status and the inspector's
 * real name behind a fixed label prefix.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.PatrolLogBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PatrolLogStrategy extends Strategy<PatrolLogBean> {
    @Override
    public int layoutId() {
        return R.layout.item_patrol_log;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, PatrolLogBean data) {
        // isNormal drives both the status text and the selected flag. false yields 有异常 with the
        // view selected; true yields 无异常 with the view unselected.
        holder.setText(R.id.tv_time,data.getCreateTime())
                .setText(R.id.tv_status,!data.isNormal() ? "有异常" : "无异常")
                .setSelected(R.id.tv_status,!data.isNormal())
                .setText(R.id.tv_user,"禁毒检查员："+data.getPatrolRealName());
    }
}
