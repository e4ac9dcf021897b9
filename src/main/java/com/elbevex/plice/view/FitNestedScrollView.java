/*
 * A NestedScrollView that stretches its content to fill the viewport and reports a zero scroll
 * delta for child rectangles, so focus changes do not move the scroll position.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class FitNestedScrollView extends NestedScrollView {
    public FitNestedScrollView(Context context) {
        this(context, null);
    }

    public FitNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FitNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A child shorter than the viewport is measured to the viewport height.
        setFillViewport(true);
    }

    // Never auto-scroll to bring a focused child rect on screen
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;
    }
}
