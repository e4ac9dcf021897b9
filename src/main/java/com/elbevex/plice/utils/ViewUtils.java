/*
 * Finds the activity that hosts a view by unwrapping its context.
 */
package com.elbevex.plice.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ViewUtils {

    private ViewUtils() {
        throw new IllegalStateException();
    }

    /**
     * View所在的Activity，找不到返回null
     */
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        // Walks the base contexts, since a view's context may be a theme wrapper around the
        // activity; a chain that ends without an activity gives null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
