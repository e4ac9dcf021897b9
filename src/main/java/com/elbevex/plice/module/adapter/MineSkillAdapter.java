/*
 * Binds a certificate entry. The personal certificate URL is loaded into img_skill, and the title
 * is always the fixed text "我的证书" whatever the bean holds.
 */
package com.elbevex.plice.module.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.company.bean.MineSkillBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class MineSkillAdapter extends Strategy<MineSkillBean> {
    @Override
    public int layoutId() {
        return R.layout.item_mine_skill;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, MineSkillBean data) {
        holder.setImage(R.id.img_skill,data.getCertPersonalUrl())
        .setText(R.id.title,"我的证书");
    }
}
