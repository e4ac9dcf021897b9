/*
 * Shows text in a toast-styled view that it adds to the window manager itself. The view stays on
 * screen until hide removes it, rather than being dismissed on a timer. The view and layout
 * parameters are built once in the constructor. show then either attaches the view or, if it is
 * already shown, only replaces its text. isShowing reports a flag that show sets and hide clears,
 * not the view's real attachment.
 */
package com.elbevex.plice.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevex.plice.utils.DensityUtil;

/**
 * 模拟toast
 */
public class SimpleToastImpl extends IToast {
    private ViewGroup toastView;
    private WindowManager.LayoutParams toastParams;
    private WindowManager windowManager;
    private boolean isToastShow;

    public SimpleToastImpl(Context context) {
        super(context);
        // The window manager comes from the passed context, not from mContext.
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Reuses the platform toast's view, so the look matches a normal toast. Its message text
        // view is found later by android.R.id.message.
        toastView = (ViewGroup) Toast.makeText(context, "", Toast.LENGTH_LONG).getView();
        toastParams = new WindowManager.LayoutParams();
        toastParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        toastParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        toastParams.format = PixelFormat.TRANSLUCENT;//背景透明
        toastParams.windowAnimations = android.R.style.Animation_Toast;//设置动画
        // Toast window type with no focus or touch, so input passes through to the windows
        // beneath.
        toastParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        toastParams.setTitle("Toast");
        toastParams.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;//设置flag不可聚焦
        toastParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//底部居中
        // Because gravity is at the bottom, y is an offset upward from the bottom edge, 64 dp
        // converted to pixels.
        toastParams.y = DensityUtil.dp2px(64);
    }

    @Override
    public void show(String toastString) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        // Attaches the view only once. Later calls while it is shown just swap the text, so one
        // view is never added twice.
        if (!isShowing()) {
            windowManager.addView(toastView, toastParams);
        }
        TextView tv = toastView.findViewById(android.R.id.message);
        tv.setText(toastString);
        isToastShow = true;
    }

    @Override
    public void hide() {
        // Removes the view only when it is attached. The flag is cleared only here, so calling
        // hide while nothing is shown does nothing.
        if (toastView != null && toastView.getParent() != null) {
            windowManager.removeView(toastView);
            isToastShow = false;
        }
    }

    @Override
    public boolean isShowing() {
        return isToastShow;
    }
}
