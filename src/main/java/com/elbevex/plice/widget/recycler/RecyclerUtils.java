/*
 * Static helpers that feed refresh and paging results into a FasterAdapter and adjust a
 * RecyclerView's height or scroll position. processRefresh and processLoad choose between
 * clearing, replacing, appending and ending load-more based on the incoming list. setMaxHeight and
 * scrollToEnd put their measurements in a posted Runnable so that they run after the pending
 * layout pass.
 */
package com.elbevex.plice.widget.recycler;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

import java.util.List;

public final class RecyclerUtils {

    /**
     * Throws so that even reflective instantiation fails, since the class holds only static
     * methods.
     */
    private RecyclerUtils() {
        throw new IllegalStateException();
    }

    /**
     * Any error display is turned off first and the load-more footer is dismissed last. A null
     * list clears the adapter, while an empty non-null list still goes through setSourceData.
     */
    public static <T> void processRefresh(List<T> data, Strategy<T> strategy, FasterAdapter<T> adapter) {
        adapter.setDisplayError(false);
        if (data == null) {
            adapter.clear();
        } else {
            adapter.setSourceData(data, strategy);
        }
        adapter.loadMoreDismiss();
    }

    public static <T> void processLoad(List<T> data, Strategy<T> strategy, FasterAdapter<T> adapter) {
        // A null or empty page means there is no more data, so the footer switches to its end
        // state instead of appending.
        if ((data == null) || (data.isEmpty())) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreDismiss();
            adapter.addAllSource(data, strategy);
        }
    }

    public static void setMaxHeight(final RecyclerView recyclerView, final int maxItem) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }
        // A list with maxItem items or fewer keeps its own height.
        if (adapter.getItemCount() <= maxItem) {
            return;
        }
        // Posted so that the first row has been laid out and can be measured.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(0);
                if (holder == null) {
                    return;
                }
                Rect rect = new Rect();
                recyclerView.getDecoratedBoundsWithMargins(holder.itemView, rect);
                int itemHeight = rect.height();
                // Assumes every row has the first row's decorated height. For example, 48px rows,
                // maxItem 3 and 8px padding at top and bottom give 48*3+16 = 160px.
                recyclerView.getLayoutParams().height = itemHeight * maxItem + recyclerView.getPaddingTop() + recyclerView.getPaddingBottom();
                recyclerView.requestLayout();
            }
        });
    }

    public static void scrollToEnd(final RecyclerView recyclerView) {
        // scrollToPosition only brings the last item into view, possibly cut off at the bottom, so
        // the posted step scrolls by whatever still overflows. With an empty adapter the position
        // passed is -1.
        recyclerView.scrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastVisibleItemPosition < 0) {
                    return;
                }
                int[] childLocation = new int[2];
                int[] listLocation = new int[2];
                recyclerView.getLocationInWindow(listLocation);
                View childView = recyclerView.getLayoutManager().findViewByPosition(lastVisibleItemPosition);
                if (childView != null) {
                    childView.getLocationInWindow(childLocation);
                    // The offset is how far the child's bottom extends past the list's bottom, in
                    // window coordinates. For example, child top 900, height 120, list top 100 and
                    // list height 880 give 40, so the list scrolls 40px more.
                    int offset = childLocation[1] + childView.getMeasuredHeight() - listLocation[1] - recyclerView.getMeasuredHeight();
                    if (offset > 0) {
                        recyclerView.scrollBy(0, offset);
                    }
                }
            }
        });
    }
}
