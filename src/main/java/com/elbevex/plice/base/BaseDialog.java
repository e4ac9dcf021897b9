/*
 * Base for title-less dialogs with a transparent window background. Subclasses supply the layout
 * through layoutId, and onContentViewSet runs once the views are inflated and bound by
 * ButterKnife.
 */
package com.elbevex.plice.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Window;

import butterknife.ButterKnife;

public abstract class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(layoutId());
        // Binding needs the content view, and onContentViewSet then sees the bound fields.
        ButterKnife.bind(this);
        onContentViewSet();
    }

    protected abstract int layoutId();

    protected abstract void onContentViewSet();
}
