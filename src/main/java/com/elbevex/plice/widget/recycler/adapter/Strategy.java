/*
 * Base for one row type of a FasterAdapter: it inflates the row from layoutId, binds data into a
 * FasterHolder, and records selection in the adapter's shared position-keyed map. The layout id
 * doubles as the view type, so two strategies using the same layout share one type.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class Strategy<T> {
    public abstract int layoutId();

    protected int getItemViewType() {
        return layoutId();
    }

    protected FasterHolder onCreateHolder(ViewGroup parent) {
        View frame = LayoutInflater.from(parent.getContext())
                .inflate(layoutId(), parent, false);
        return new FasterHolder(frame);
    }

    public abstract void onBindViewHolder(FasterHolder holder, T data);

    /**
     * Payloads are ignored by default, and every partial update becomes a full rebind.
     */
    public void onBindViewHolder(FasterHolder holder, T data, List<Object> payloads) {
        onBindViewHolder(holder, data);
    }

    /**
     * Selection is stored in the adapter's map keyed by position, not in the holder, so it
     * survives view recycling.
     */
    protected void select(FasterHolder holder, long position) {
        FasterAdapter adapter = holder.getAdapter();
        adapter.getObjectArray().put(position, true);
    }

    protected void unSelect(FasterHolder holder, long position) {
        FasterAdapter adapter = holder.getAdapter();
        adapter.getObjectArray().delete(position);
    }

    protected boolean isSelect(FasterHolder holder, long position) {
        FasterAdapter adapter = holder.getAdapter();
        // Missing positions yield FALSE. select stores an autoboxed true, which is the
        // Boolean.TRUE instance this identity check expects.
        return adapter.getObjectArray().get(position, Boolean.FALSE) == Boolean.TRUE;
    }

    public interface OnItemEntryClickListener<D> {
        void onItemClick(D data);
    }
}
