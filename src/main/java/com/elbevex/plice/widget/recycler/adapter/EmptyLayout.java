/*
 * A FrameLayout that inflates the empty-state layout into itself and, once attached to a window,
 * puts an optional message into its content TextView. setContent only stores the text, so it must
 * be called before attachment to take effect.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elbevex.plice.R;

public class EmptyLayout extends FrameLayout {
    private String content;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_layout, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Null or empty content leaves the layout's own text unchanged.
        if (!TextUtils.isEmpty(content)) {
            TextView tv = findViewById(R.id.content);
            tv.setText(content);
        }
    }

    public EmptyLayout setContent(String content) {
        this.content = content;
        return this;
    }
}
