/*
 * Draws a solid divider under each item of a vertical RecyclerView. The Builder collects a height
 * in pixels and a colour, and the constructor fixes them in a fill Paint. getItemOffsets reserves
 * that height below every item, and onDraw fills the gap across the list's padded width.
 */
package com.elbevex.plice.widget.recycler;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorInt;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表的分割线：每一项下方留出 bottomDivider（px）并涂上 dividerColor
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {
    private final int bottomDivider;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private LinearDecoration(Builder builder) {
        this.bottomDivider = builder.bottomDivider;
        paint.setColor(builder.dividerColor);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom gets space, so the last item also has a divider under it.
        outRect.set(0, 0, 0, bottomDivider);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With a height of zero or less there is no gap to paint.
        if (bottomDivider <= 0) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding the margin and the translation keeps the bar under a moving item: bottom 200,
            // margin 8 and translationY 3.6 give a top of 212.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            c.drawRect(left, top, right, top + bottomDivider, paint);
        }
    }

    public static class Builder {
        private int bottomDivider;
        private int dividerColor;

        public Builder bottomDivider(int bottomDivider) {
            this.bottomDivider = bottomDivider;
            return this;
        }

        public Builder dividerColor(@ColorInt int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        public LinearDecoration build() {
            return new LinearDecoration(this);
        }
    }
}
