/*
 * A lazily created single instance that shows short toasts from a string or a string resource. It
 * keeps at most one toast at a time. A new message cancels the previous toast if that toast's view
 * is still attached. All toasts use the app context from Utils.
 */
package com.elbevex.plice.widget.toast;

import android.os.Looper;
import android.widget.Toast;

import com.elbevex.plice.utils.Utils;

public class ToastManager {
    private static volatile ToastManager toastManager;
    private Toast toast;

    private ToastManager() {

    }

    /**
     * Double-checked locking on the volatile field, so concurrent first callers still end up
     * sharing one instance.
     */
    public static ToastManager getInstance() {
        if (toastManager == null) {
            synchronized (ToastManager.class) {
                if (toastManager == null) {
                    toastManager = new ToastManager();
                }
            }
        }
        return toastManager;
    }

    public void show(int stringId) {
        // Resolves the resource through the application, then delegates to the string overload.
        String toastString = Utils.getApp().getString(stringId);
        show(toastString);
    }

    public void show(String toastString) {
        // Off the main thread the call returns without showing anything.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // Cancels only a toast whose view is still attached. One that has already finished is
        // simply replaced.
        if (toast != null && toast.getView().getParent() != null) {
            toast.cancel();
        }
        toast = Toast.makeText(Utils.getApp(), toastString, Toast.LENGTH_SHORT);
        toast.show();
    }
}
