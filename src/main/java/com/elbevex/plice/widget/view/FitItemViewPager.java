/*
 * Sizes the pager to the height of its current page. onMeasure asks the adapter to instantiate the
 * current item, takes that page's positive layout height or else measures it at the given width
 * with unbounded height, returns the page through destroyItem, and passes the height to the parent
 * as an exact spec.
 */
package com.elbevex.plice.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.elbevex.plice.view.DisableViewPager;

/**
 * Function: Fit ViewPager
 */
public class FitItemViewPager extends DisableViewPager {

    public FitItemViewPager(Context context) {
        super(context);
    }

    public FitItemViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int index = getCurrentItem();
        int height = 0;
        // The adapter must return the page View itself from instantiateItem, since the result is
        // cast to View.
        View view = (View) getAdapter().instantiateItem(this, index);
        if (view != null) {
            if (view.getLayoutParams() == null || view.getLayoutParams().height <= 0) {
                view.measure(widthMeasureSpec,
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = view.getMeasuredHeight();
            } else {
                height = view.getLayoutParams().height;
            }
            // 这一页只为量高度而建，量完交还适配器
            getAdapter().destroyItem(this, index, view);
        }
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
