/*
 * A RecyclerView holder whose chained setters bind text, images, state and click listeners to
 * child views by id. Each setter goes through findViewById, which searches itemView once per id
 * and caches the result in a SparseArray, so a recycled holder rebinds without walking its tree
 * again. Images load through GlideApp with the item's Context.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.widget.image.GlideApp;

public class FasterHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    FasterAdapter adapter;

    public FasterHolder(View itemView) {
        super(itemView);
    }

    public FasterAdapter getAdapter() {
        return adapter;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * 数据在列表中的位置（列表数据从 0 开始，没有头部）
     */
    public int getListPosition() {
        return getAdapterPosition();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(@IdRes int id) {
        // When the id is absent, null is stored and returned, so each call searches again and the
        // setters fail with NullPointerException.
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // at the caller's assignment.
        return (V) view;
    }

    public FasterHolder setText(@IdRes int id, CharSequence text) {
        TextView tv = findViewById(id);
        tv.setText(text);
        return this;
    }

    /**
     * 显示数值（如数量），不是字符串资源
     */
    public FasterHolder setText(@IdRes int id, int number) {
        // The number is turned into text first, so the int is never read as a string resource id;
        // for example, 5 shows "5".
        return setText(id, String.valueOf(number));
    }

    public FasterHolder setImage(@IdRes int id, String url) {
        ImageView iv = findViewById(id);
        GlideApp.with(getContext()).load(url).into(iv);
        return this;
    }

    public FasterHolder setImage(@IdRes int id, int resId) {
        ImageView iv = findViewById(id);
        GlideApp.with(getContext()).load(resId).into(iv);
        return this;
    }

    public FasterHolder setSelected(@IdRes int id, boolean selected) {
        findViewById(id).setSelected(selected);
        return this;
    }

    public FasterHolder setVisibility(@IdRes int id, int visibility) {
        findViewById(id).setVisibility(visibility);
        return this;
    }

    public FasterHolder setEnabled(@IdRes int id, boolean enabled) {
        findViewById(id).setEnabled(enabled);
        return this;
    }

    public FasterHolder setOnClickListener(@IdRes int id, View.OnClickListener listener) {
        findViewById(id).setOnClickListener(listener);
        return this;
    }
}
