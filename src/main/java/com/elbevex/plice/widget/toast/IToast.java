/*
 * Base for toast implementations. Holds a context and declares the show, hide and visibility
 * operations.
 */
package com.elbevex.plice.widget.toast;

import android.content.Context;

public abstract class IToast {
    protected Context mContext;

    public IToast(Context context) {
        // Prefers the application context. It falls back to the given context when that returns
        // null.
        this.mContext = context.getApplicationContext();
        if (this.mContext == null) {
            this.mContext = context;
        }
    }

    public abstract void show(String toastString);

    public abstract void hide();

    public abstract boolean isShowing();
}
