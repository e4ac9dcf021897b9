/*
 * A FrameLayout that only inflates the empty image layout into itself. It has no setters, so it
 * shows whatever text and image that layout defines.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.elbevex.plice.R;

public class SearchEmptyLayout extends FrameLayout {

    public SearchEmptyLayout(Context context) {
        this(context, null);
    }

    public SearchEmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchEmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.empty_image_layout, this);
    }
}
