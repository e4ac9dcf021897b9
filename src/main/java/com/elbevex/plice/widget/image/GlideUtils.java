/*
 * Builds a crop URL by appending a fixed query with the target width and height, taking the size
 * from an ImageView's layout parameters or its measured size.
 */
package com.elbevex.plice.widget.image;

import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Locale;

public class GlideUtils {
    private GlideUtils() {
        // Throwing stops instantiation even through reflection; every member is static.
        throw new IllegalStateException();
    }

    public static String getCropUrl(String url, ImageView img) {
        int width;
        int height;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so a layout of 200 by MATCH_PARENT falls
        // back to the measured size, which can be 0 by 0 before the first layout pass.
        if (layoutParams == null || layoutParams.width <= 0 || layoutParams.height <= 0) {
            width = img.getMeasuredWidth();
            height = img.getMeasuredHeight();
        } else {
            width = layoutParams.width;
            height = layoutParams.height;
        }
        return getCropUrl(url, width, height);
    }

    public static String getCropUrl(String url, int width, int height) {
        // Locale.US keeps the digits ASCII, so width 200 and height 300 give
        // url?imageMogr2/crop/200x300/quality/100!.
        return String.format(
                Locale.US,
                "%s?imageMogr2/crop/%dx%d/quality/100!", url, width, height);
    }
}
