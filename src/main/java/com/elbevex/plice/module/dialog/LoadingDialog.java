/*
 * Centered loading dialog that plays an animated GIF in its bound image view and cannot be
 * dismissed by touching outside it.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;

import butterknife.BindView;

public class LoadingDialog extends BaseDialog {
    @BindView(R.id.image)
    ImageView image;

    public LoadingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onContentViewSet() {
        getWindow().setGravity(Gravity.CENTER);
        // This stops outside touches from cancelling; it does not change what the back key does.
        setCanceledOnTouchOutside(false);
        // asGif makes Glide decode the drawable as an animated GIF, so the indicator animates
        // instead of showing one frame.
        Glide.with(getContext()).asGif().load(R.drawable.icon_loading_gif).into(image);

    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_loading;
    }
}
