/*
 * Shows a list in which each item carries its own Strategy, held in a list parallel to the data,
 * that supplies the view type, creates holders and binds them. getItemViewType records which
 * Strategy owns each type so onCreateViewHolder can ask it for a holder. The error view, and
 * otherwise the empty view, replaces the whole list with one full-size row. A LoadMoreLayout
 * footer is appended while the load-more state is failure or end. Every change to the data or a
 * state ends with notifyDataSetChanged.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：每条数据由自己的 {@link Strategy} 创建和绑定视图。
 * 列表为空（且允许显示空视图）时显示空视图，出错时显示错误视图；
 * 加载更多失败 / 没有更多数据时在列表末尾显示 {@link LoadMoreLayout}。
 */
public class FasterAdapter<T> extends RecyclerView.Adapter<FasterHolder> {
    /**
     * These values are negative to keep them apart from the types the strategies return, which
     * must not reuse them.
     */
    private static final int TYPE_EMPTY = -1;
    private static final int TYPE_ERROR = -2;
    private static final int TYPE_LOAD_MORE = -3;

    private static final int LOAD_MORE_DISMISS = 0;
    private static final int LOAD_MORE_FAILURE = 1;
    private static final int LOAD_MORE_END = 2;

    /**
     * list and strategies are parallel: index i of one belongs to index i of the other, and every
     * change keeps their lengths equal.
     */
    private final List<T> list = new ArrayList<>();
    private final List<Strategy<T>> strategies = new ArrayList<>();
    /**
     * Filled in getItemViewType; if two strategies report the same type, the one seen last wins.
     */
    private final SparseArray<Strategy<T>> typeStrategies = new SparseArray<>();
    private final List<T> snapList = new SnapList();
    /**
     * Cleared whenever positions may shift or vanish, since its entries are looked up by position.
     */
    private final LongSparseArray<Object> objectArray = new LongSparseArray<>();

    private final View errorView;
    private final View emptyView;
    private boolean emptyEnabled;
    private boolean displayError;
    private int loadMoreState = LOAD_MORE_DISMISS;
    private LoadMoreLayout loadMoreLayout;
    private OnItemClickListener onItemClickListener;

    private FasterAdapter(Builder<?> builder) {
        this.errorView = builder.errorView;
        this.emptyView = builder.emptyView;
        this.emptyEnabled = builder.emptyEnabled;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public T getListItem(int position) {
        return list.get(position);
    }

    /**
     * 适配器当前的数据列表（不是副本）：从中删除会直接刷新列表；它不能加入数据（新数据要有 Strategy），
     * 加入用 {@link #addAllSource}。
     */
    public List<T> getSnapList() {
        return snapList;
    }

    public int getListSize() {
        return list.size();
    }

    public void setSourceData(List<T> data, Strategy<T> strategy) {
        list.clear();
        strategies.clear();
        objectArray.clear();
        addData(data, strategy);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current items; objectArray is kept because existing positions do not move.
     */
    public void addAllSource(List<T> data, Strategy<T> strategy) {
        addData(data, strategy);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        strategies.clear();
        objectArray.clear();
        notifyDataSetChanged();
    }

    public void setEmptyEnabled(boolean emptyEnabled) {
        this.emptyEnabled = emptyEnabled;
        notifyDataSetChanged();
    }

    public void setDisplayError(boolean displayError) {
        this.displayError = displayError;
        notifyDataSetChanged();
    }

    public void loadMoreFailure() {
        setLoadMoreState(LOAD_MORE_FAILURE);
    }

    public void loadMoreDismiss() {
        setLoadMoreState(LOAD_MORE_DISMISS);
    }

    public void loadMoreEnd() {
        setLoadMoreState(LOAD_MORE_END);
    }

    /**
     * 按列表位置保存的选中状态等，见 {@link Strategy#select}。
     */
    public LongSparseArray<Object> getObjectArray() {
        return objectArray;
    }

    /**
     * Every item of data gets the same strategy; a null data list throws a NullPointerException in
     * the loop.
     */
    private void addData(List<T> data, Strategy<T> strategy) {
        for (T t : data) {
            list.add(t);
            strategies.add(strategy);
        }
    }

    private void setLoadMoreState(int state) {
        loadMoreState = state;
        notifyDataSetChanged();
    }

    private boolean isShowError() {
        return displayError && errorView != null;
    }

    private boolean isShowEmpty() {
        return list.isEmpty() && emptyEnabled && emptyView != null;
    }

    private boolean isShowLoadMore() {
        return !list.isEmpty() && loadMoreState != LOAD_MORE_DISMISS;
    }

    @Override
    public int getItemCount() {
        // The error view takes precedence over the empty view and over the data: with displayError
        // set and an error view present, the list is one row even if items exist.
        if (isShowError() || isShowEmpty()) {
            return 1;
        }
        // Example: 10 items after loadMoreEnd give a count of 11, and position 10 is the footer.
        return list.size() + (isShowLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowError()) {
            return TYPE_ERROR;
        }
        if (isShowEmpty()) {
            return TYPE_EMPTY;
        }
        // Only the footer row lies past the data.
        if (position >= list.size()) {
            return TYPE_LOAD_MORE;
        }
        Strategy<T> strategy = strategies.get(position);
        int type = strategy.getItemViewType();
        // Relies on RecyclerView asking for a position's type before it creates a holder of that
        // type.
        typeStrategies.put(type, strategy);
        return type;
    }

    @Override
    public FasterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FasterHolder holder;
        if (viewType == TYPE_ERROR) {
            // The error and empty views are single instances shared by every holder made from
            // them, so each is first removed from any earlier parent, because a view that has a
            // parent cannot be added again.
            holder = new FasterHolder(fullView(errorView));
        } else if (viewType == TYPE_EMPTY) {
            holder = new FasterHolder(fullView(emptyView));
        } else if (viewType == TYPE_LOAD_MORE) {
            // Built once and reused for every later footer holder, in the same way.
            if (loadMoreLayout == null) {
                loadMoreLayout = new LoadMoreLayout(parent.getContext());
            }
            detach(loadMoreLayout);
            loadMoreLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new FasterHolder(loadMoreLayout);
        } else {
            holder = typeStrategies.get(viewType).onCreateHolder(parent);
            final FasterHolder itemHolder = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time because items may have moved since
                    // binding. NO_POSITION during a pending update and any position past the data
                    // are ignored.
                    int position = itemHolder.getAdapterPosition();
                    if (onItemClickListener != null && position != RecyclerView.NO_POSITION && position < list.size()) {
                        onItemClickListener.onItemClick(FasterAdapter.this, v, position);
                    }
                }
            });
        }
        // Gives every holder, including the footer and the error and empty rows, a reference back
        // to this adapter.
        holder.adapter = this;
        return holder;
    }

    private View fullView(View view) {
        detach(view);
        view.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    private void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, int position) {
        // Binding without payloads passes an empty list, so strategies always receive a non-null
        // payloads list.
        onBindViewHolder(holder, position, new ArrayList<Object>());
    }

    @Override
    public void onBindViewHolder(FasterHolder holder, int position, List<Object> payloads) {
        int type = holder.getItemViewType();
        if (type == TYPE_ERROR || type == TYPE_EMPTY) {
            return;
        }
        if (type == TYPE_LOAD_MORE) {
            // The footer view must implement ILoadMore; its display follows loadMoreState at each
            // bind.
            ILoadMore loadMore = (ILoadMore) holder.itemView;
            if (loadMoreState == LOAD_MORE_FAILURE) {
                loadMore.onFailure();
            } else if (loadMoreState == LOAD_MORE_END) {
                loadMore.onLoadEnd();
            } else {
                loadMore.onDismiss();
            }
            return;
        }
        strategies.get(position).onBindViewHolder(holder, list.get(position), payloads);
    }

    public interface OnItemClickListener {
        void onItemClick(FasterAdapter adapter, View view, int position);
    }

    /**
     * 对数据列表的修改同时作用于各条数据的 Strategy，并刷新列表。
     */
    private class SnapList extends AbstractList<T> {
        @Override
        public T get(int index) {
            return list.get(index);
        }

        @Override
        public int size() {
            return list.size();
        }

        /**
         * Removes from both parallel lists together, and clears objectArray because later
         * positions shift down by one. add is not overridden, so it throws
         * UnsupportedOperationException from AbstractList.
         */
        @Override
        public T remove(int index) {
            T old = list.remove(index);
            strategies.remove(index);
            objectArray.clear();
            notifyDataSetChanged();
            return old;
        }
    }

    public static class Builder<T> {
        private View errorView;
        private View emptyView;
        /**
         * The empty view is shown by default unless this is turned off.
         */
        private boolean emptyEnabled = true;

        public Builder<T> errorView(View errorView) {
            this.errorView = errorView;
            return this;
        }

        public Builder<T> emptyView(View emptyView) {
            this.emptyView = emptyView;
            return this;
        }

        public Builder<T> emptyEnabled(boolean emptyEnabled) {
            this.emptyEnabled = emptyEnabled;
            return this;
        }

        /**
         * 元素类型取自接收结果的变量，所以 {@code new Builder<>()...build()} 也能直接赋给 {@code FasterAdapter<X>}。
         */
        public <E extends T> FasterAdapter<E> build() {
            return new FasterAdapter<>(this);
        }
    }
}
