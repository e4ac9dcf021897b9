/*
 * Binds a second-level record section. It shows an optional subitem title, then fills an inner
 * list with that section's info entries. Every bind builds a fresh layout manager, a
 * RecordDetailSubAdapter strategy and a FasterAdapter for the nested DisableRecyclerView. The edit
 * flag is passed down, so it must be set on this strategy before binding happens.
 */
package com.elbevex.plice.module.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.RecordDetailListSubBean;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

/**
 * 记录表信息详情 二级目录
 */
public class RecordDetailAdapter extends Strategy<RecordDetailListSubBean> {

    /**
     * Copied into each new inner strategy at bind time. Changing it later only affects rows bound
     * afterwards.
     */
    private boolean isCanEdit;

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    @Override
    public int layoutId() {
        return R.layout.item_record_detail;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, RecordDetailListSubBean data) {
        // A null or empty name hides the title with GONE, so it takes no space. The VISIBLE branch
        // is needed because a reused holder may have had the title hidden by an earlier row.
        if (data.getSubItemName() != null && !data.getSubItemName().equals("")) {
            holder.setText(R.id.tv_title, data.getSubItemName());
            holder.setVisibility(R.id.tv_title, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_title, View.GONE);
        }

        //设置适配器
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content_1);
        // A new manager and a new adapter are created on every bind. A recycled row therefore
        // never shares inner list state with the row it displayed before.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        RecordDetailSubAdapter contentStrategy = new RecordDetailSubAdapter();
        // Passes the edit permission one level down, so every row of the inner list uses the same
        // editability as this section.
        contentStrategy.setCanEdit(isCanEdit);
        FasterAdapter fasterAdapterContent = new FasterAdapter.Builder().build();
        recyclerView.setAdapter(fasterAdapterContent);

        // Loads this section's info list into the inner adapter through the sub strategy.
        RecyclerUtils.processRefresh(data.getInfoList(),contentStrategy,fasterAdapterContent);


    }
}
