/*
 * Takes an activity's touch events and, on a press outside the focused EditText and every filter
 * view, hides the keyboard and clears that focus. The event itself is never consumed.
 */
package com.elbevex.plice.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class SoftKeyboardUtils {

    private SoftKeyboardUtils() {
        throw new IllegalStateException();
    }

    /**
     * 按下的位置不在正在输入的EditText（和filterViews）上时收起软键盘
     */
    public static void delegateDispatchTouchEvent(Activity activity, MotionEvent ev, View[] filterViews) {
        // Only the first finger down is checked, so drags and lifts never hide the keyboard.
        if (ev.getAction() != MotionEvent.ACTION_DOWN) return;
        View focus = activity.getCurrentFocus();
        if (!(focus instanceof EditText)) return;
        if (isTouchInView(focus, ev)) return;
        if (filterViews != null) {
            for (View view : filterViews) {
                if (view != null && isTouchInView(view, ev)) return;
            }
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        focus.clearFocus();
    }

    private static boolean isTouchInView(View view, MotionEvent ev) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Both sides use screen coordinates; a view at (100, 200) sized 300 by 50 spans x 100 to
        // 400 and y 200 to 250, with the right and bottom edges excluded.
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }
}
