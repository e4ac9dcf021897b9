/*
 * Binds the top level of a record detail. Each row shows an optional item title and hosts a nested
 * list of subitems rendered by RecordDetailAdapter, which in turn nests RecordDetailSubAdapter.
 * The edit flag set here flows down both levels. It is read on each bind, so setCanEdit must be
 * called before the rows are bound to take effect.
 */
package com.elbevex.plice.module.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.RecordDetailListBean;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

/**
 * 记录表详情 父级
 */
public class RecordDetailIndexAdapter extends Strategy<RecordDetailListBean> {

    /**
     * Read at bind time and handed to each new child strategy. Changing it afterwards does not
     * reach rows that are already bound.
     */
    private boolean isCanEdit;

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    @Override
    public int layoutId() {
        return R.layout.item_record_detail_index;
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, RecordDetailListBean data) {
        // A null or empty item name hides the title entirely. A non-empty one is set and
        // explicitly made visible, since a reused holder may carry a hidden state from an earlier
        // row.
        if (data.getItemName() != null && !data.getItemName().equals("")) {
            holder.setText(R.id.tv_title, data.getItemName());
            holder.setVisibility(R.id.tv_title, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.tv_title, View.GONE);
        }

        //设置适配器
        DisableRecyclerView recyclerView = holder.findViewById(R.id.recycler_content_0);
        // Every bind creates its own layout manager and FasterAdapter for the nested list, so no
        // inner state carries over between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        RecordDetailAdapter contentStrategy = new RecordDetailAdapter();
        // Propagates editability to the second level, which passes it on again to the third.
        contentStrategy.setCanEdit(isCanEdit);
        FasterAdapter fasterAdapterContent = new FasterAdapter.Builder().build();
        recyclerView.setAdapter(fasterAdapterContent);

        // Fills the nested list with this item's subitem list through the second-level strategy.
        RecyclerUtils.processRefresh(data.getSubItemList(), contentStrategy, fasterAdapterContent);

    }

}
