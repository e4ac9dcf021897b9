/*
 * Converts dp and sp to whole pixels with the system display metrics, rounding to the nearest
 * pixel; at density 1.5, dp2px(12) gives 18.
 */
package com.elbevex.plice.utils;

import android.content.res.Resources;
import android.util.TypedValue;

public final class DensityUtil {

    /**
     * Computed once, when the class loads.
     */
    public static final int DP_12 = dp2px(12);

    private DensityUtil() {
        throw new IllegalStateException();
    }

    public static int dp2px(float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int sp2px(float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
