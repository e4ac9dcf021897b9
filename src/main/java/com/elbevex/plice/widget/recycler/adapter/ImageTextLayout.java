/*
 * A vertical, horizontally centered LinearLayout that shows an image above a text, inflated from
 * the empty image layout. The setters only store the message and drawable id, which are applied in
 * onAttachedToWindow, so they must be chained before the view is attached. createHttpFailureView
 * builds the network-failure variant this way.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevex.plice.R;

public class ImageTextLayout extends LinearLayout {
    private String content;
    private int imageResId;

    public ImageTextLayout(Context context) {
        this(context, null);
    }

    public ImageTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.empty_image_layout, this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!TextUtils.isEmpty(content)) {
            TextView tv = findViewById(R.id.content);
            tv.setText(content);
        }

        // 0 is the unset value, since a valid resource id is never 0; in that case the layout's
        // own image stays.
        if (imageResId != 0) {
            ImageView iv = findViewById(R.id.image);
            iv.setImageResource(imageResId);
        }
    }

    public ImageTextLayout setContent(String content) {
        this.content = content;
        return this;
    }

    public ImageTextLayout setContent(int resId) {
        // The string is resolved immediately, so resId must name an existing string resource or
        // getString throws.
        this.content = getResources().getString(resId);
        return this;
    }

    public ImageTextLayout setImage(int resId) {
        this.imageResId = resId;
        return this;
    }

    /**
     * The chained setters return this, so the instance is fully configured before any parent
     * attaches it.
     */
    public static ImageTextLayout createHttpFailureView(Context context) {
        return new ImageTextLayout(context)
                .setImage(R.drawable.icon_http_failure)
                .setContent(R.string.http_failure);
    }
}
