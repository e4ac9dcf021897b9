/*
 * Shows text through platform Toast objects. A fresh toast is made for each message, and any
 * visible one is cancelled first.
 */
package com.elbevex.plice.widget.toast;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class MIUIToastImpl extends IToast {
    private Toast toast;

    public MIUIToastImpl(Context context) {
        super(context);
        toast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
    }

    @Override
    public void show(String toastString) {
        // Calls made off the main thread are silently ignored.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (isShowing()) {
            toast.cancel();
        }
        // Builds a new Toast on each call, replacing the one created in the constructor.
        toast = Toast.makeText(mContext, toastString, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public void hide() {
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public boolean isShowing() {
        // Counts the toast as showing while its view is attached to a parent. This relies on
        // getView returning a non-null view.
        return toast != null && toast.getView().getParent() != null;
    }
}
