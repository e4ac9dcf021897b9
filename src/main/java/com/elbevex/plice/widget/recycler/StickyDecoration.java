/*
 * Decorates a LinearLayoutManager list that mixes index rows and data rows. It reserves and paints
 * a colored divider under data rows and draws a pinned copy of the current index row over the top
 * of the list. onDrawOver finds the nearest index row at or above the first visible position and
 * binds a freshly created holder for it. It renders that holder to a bitmap cached by adapter
 * position and redraws the bitmap every frame, pushing it upward as the next index row arrives.
 */
package com.elbevex.plice.widget.recycler;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class StickyDecoration extends RecyclerView.ItemDecoration {
    private Drawable dividerDrawable;
    private int dataItemViewType;
    private int divider;
    /**
     * Height of an unbound index row, measured once, lazily, and used to push the pinned header
     * up.
     */
    private int indexViewHeight;
    private int indexItemViewType;
    /**
     * Vertical draw offset of the pinned bitmap, always zero or negative, set by isOverDraw before
     * each draw.
     */
    private int indexOverdrawY;
    /**
     * The pinned row's rendered image, paired with cacheIndex, the adapter position it came from;
     * -1 means nothing has been rendered yet.
     */
    private Bitmap cacheBitmap = null;
    private int cacheIndex = -1;

    /**
     * divider is the gap height in pixels below data rows; color fills that gap.
     */
    public StickyDecoration(int indexItemViewType, int dataItemViewType, int divider, int color) {
        this.indexItemViewType = indexItemViewType;
        this.dataItemViewType = dataItemViewType;
        this.divider = divider;
        this.dividerDrawable = new ColorDrawable(color);
    }

    /**
     * Measures and lays out a detached view at the parent's width minus horizontal padding, with
     * unconstrained height, so it can be drawn to a bitmap without being added to the list.
     */
    private void measure(RecyclerView parent, View view) {
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        int measuredWidth = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);

        int widthSpec = ViewGroup.getChildMeasureSpec(
                measuredWidth, parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int heightSpec = ViewGroup.getChildMeasureSpec(
                measuredHeight, parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(widthSpec, heightSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void initIndexViewHeight(RecyclerView parent) {
        // Skips when already measured or the adapter has no items; a measured height of 0 makes it
        // try again on the next frame.
        if ((indexViewHeight > 0) || (parent.getAdapter() == null) || (parent.getAdapter().getItemCount() <= 0)) {
            return;
        }
        RecyclerView.ViewHolder viewHolder = parent.getAdapter().onCreateViewHolder(parent, indexItemViewType);
        measure(parent, viewHolder.itemView);
        indexViewHeight = viewHolder.itemView.getMeasuredHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A gap is added only between two consecutive data rows, so the last data row before an
        // index row, or at the end of the list, gets none. For the types data, data, index,
        // position 0 gets the divider and position 1 does not.
        if ((position < (parent.getAdapter().getItemCount() - 1)) &&
                (parent.getAdapter().getItemViewType(position) == dataItemViewType) &&
                (parent.getAdapter().getItemViewType(position + 1) == dataItemViewType)) {
            outRect.set(0, 0, 0, divider);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider > 0) {
            drawVertical(c, parent);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildViewHolder(child).getAdapterPosition();

            if (parent.getAdapter().getItemViewType(position) == dataItemViewType) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Starts at the child's bottom plus its margin and translation, so the divider
                // follows rows while they animate.
                int top = child.getBottom() + params.bottomMargin +
                        Math.round(ViewCompat.getTranslationY(child));
                int bottom = top + divider;
                dividerDrawable.setBounds(left, top, right, bottom);
                dividerDrawable.draw(c);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        initIndexViewHeight(parent);
        boolean isOverDraw = isOverDraw(parent);
        if (isOverDraw) {
            // Walks back from the first visible position to the nearest index row, which is the
            // section the top rows belong to.
            int overIndex = findLastItemViewTypePosition(parent, ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition(), indexItemViewType);
            if (overIndex == -1) return;

            // The holder is created, bound and rendered only when the pinned section changes;
            // otherwise the cached bitmap is reused.
            if ((cacheIndex != overIndex) || (cacheBitmap == null)) {
                RecyclerView.ViewHolder holder = parent.getAdapter()
                        .onCreateViewHolder(parent, indexItemViewType);
                parent.getAdapter().onBindViewHolder(holder, overIndex);
                measure(parent, holder.itemView);
                cacheBitmap = viewToBitmap(holder.itemView);
                cacheIndex = overIndex;
            }
            c.drawBitmap(cacheBitmap, 0, indexOverdrawY, null);
        }
    }

    /**
     * 将View 转换成 bitmap
     */
    public static Bitmap viewToBitmap(View view) {
        // The view must already be measured, because Bitmap.createBitmap throws when the width or
        // height is zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * Decides whether to draw the pinned header, and where. A data row at the top shows it in
     * place. An index row fully visible below the list top pushes it up by the overlap. An index
     * row flush with the top hides it, since the real row is already showing.
     */
    private boolean isOverDraw(RecyclerView parent) {
        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) {
            return false;
        }
        if (parent.getAdapter().getItemViewType(position) == dataItemViewType) {
            indexOverdrawY = 0;
            return true;
        } else {
            int[] itemLocation = new int[2];
            int[] listLocation = new int[2];
            parent.findViewHolderForAdapterPosition(position).itemView.getLocationInWindow(itemLocation);
            parent.getLocationInWindow(listLocation);
            int diff = itemLocation[1] - listLocation[1];
            if (diff > 0) {
                // For example, an index row 30px below the list top with a 50px header gives -20,
                // so the pinned header's bottom meets the incoming row. A gap of at least the
                // header height gives 0.
                indexOverdrawY = Math.min(itemLocation[1] - listLocation[1] - indexViewHeight, 0);
                return true;
            }
        }
        return false;
    }

    /**
     * Scans from start down to 0, inclusive; a start of -1 or past the item count returns -1 at
     * once.
     */
    private int findLastItemViewTypePosition(RecyclerView parent, int start, int typeId) {
        for (int i = start; (i >= 0) && (i < parent.getAdapter().getItemCount()); i--) {
            if (parent.getAdapter().getItemViewType(i) == typeId) {
                return i;
            }
        }
        return -1;
    }
}
