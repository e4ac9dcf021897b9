/*
 * Extends the fill-viewport scroll view to report dragging, fling and idle states to a single
 * listener. onTouchEvent tracks whether a finger is down, and onScrollChanged reports dragging
 * while touched and fling otherwise. A handler message posted 20 ms after a lift, cancel or
 * non-touch scroll step reports idle if the position matches the last recorded Y. Detaching drops
 * pending messages.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MonitorNestedScrollView extends FitNestedScrollView {
    /**
     * Milliseconds before the idle check; each fling step reposts it, so idle comes no sooner than
     * 20 ms after the last scroll change.
     */
    private static final int DELAY = 20;
    private static final int CHECK_WHAT = 233;

    /**
     * Updated only while a listener is set, because onScrollChanged returns before recording it
     * otherwise.
     */
    private int mLastY;
    private boolean isTouch;
    private OnScrollListener onScrollListener;
    // Reports idle once the scroll position has stopped changing
    private Handler checkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Idle is reported only when the Y recorded by the latest scroll callback still
            // matches the current scroll position.
            if (msg.what == CHECK_WHAT && mLastY == getScrollY()) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(MonitorNestedScrollView.this, OnScrollListener.SCROLL_STATE_IDLE);
                }
            }
        }
    };

    public MonitorNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MonitorNestedScrollView(Context context) {
        this(context, null);
    }

    public MonitorNestedScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                break;

            case MotionEvent.ACTION_MOVE:
                isTouch = true;
                break;

            case MotionEvent.ACTION_UP:
                isTouch = false;
                // Removing before sending keeps at most one pending check, so repeated lifts or
                // scroll steps push the idle report back rather than stacking it.
                checkHandler.removeMessages(CHECK_WHAT);
                checkHandler.sendEmptyMessageDelayed(CHECK_WHAT, DELAY);
                break;

            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                checkHandler.removeMessages(CHECK_WHAT);
                checkHandler.sendEmptyMessageDelayed(CHECK_WHAT, DELAY);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener == null) {
            return;
        }
        // Recorded before the state checks so a pending idle check compares against this newest
        // position.
        mLastY = t;
        if (isTouch) {
            // Calls with an unchanged Y, such as horizontal-only changes, report no state but
            // still reach onScrollChanged below.
            if (t != oldt) {
                onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_DRAGGING);
            }
        } else {
            if (t != oldt) {
                onScrollListener.onScrollStateChanged(this, OnScrollListener.SCROLL_STATE_FLING);
                checkHandler.removeMessages(CHECK_WHAT);
                checkHandler.sendEmptyMessageDelayed(CHECK_WHAT, DELAY);
            }
        }
        onScrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token clears every pending message, so no idle callback reaches the listener
        // after the view leaves the window.
        checkHandler.removeCallbacksAndMessages(null);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_DRAGGING = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(NestedScrollView scrollView, int scrollState);

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
