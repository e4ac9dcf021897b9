/*
 * Adapts Glide loading to the picker's ImageEngine interface, and adds a static helper for loading
 * a URL string. Each method builds a RequestOptions, then passes it through
 * GlideApp.with(context), load and apply, and into fills the given ImageView; nothing is kept
 * between calls. Thumbnails are cropped to a resize-by-resize square, while full images keep their
 * aspect ratio inside resizeX by resizeY and load at high priority.
 */
package com.elbevex.plice.widget.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.elbevex.plice.R;
import com.zhihu.matisse.engine.ImageEngine;

/**
 * {@link ImageEngine} implementation using Glide.
 */

public class Glide4Engine implements ImageEngine {

    /**
     * Shows the same colour resource while loading and when the load fails, and crops to fill the
     * view because no target size is given.
     */
    public static void loadImage(Context context, String url, ImageView img) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.dark_f0f0f0)
                .error(R.color.dark_f0f0f0)
                .centerCrop();
        GlideApp.with(context)
                .load(url)
                .apply(requestOptions)
                .into(img);
    }

    @Override
    public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        // override(resize, resize) decodes at a square size and centerCrop fills that square, so a
        // 300 by 200 source with resize 150 is scaled to 225 by 150 and then trimmed to 150 by
        // 150.
        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadGifThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {

        RequestOptions requestOptions = new RequestOptions()
                .override(resize, resize)
                .placeholder(placeholder)
                .centerCrop();
        // asBitmap decodes a single still frame, so a GIF thumbnail does not animate.
        GlideApp.with(context)
                .asBitmap()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();
        // fitCenter scales the whole image to fit within resizeX by resizeY without cropping any
        // of it.
        GlideApp.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
        RequestOptions requestOptions = new RequestOptions()
                .override(resizeX, resizeY)
                .priority(Priority.HIGH)
                .fitCenter();
        // asGif keeps every frame so the image animates, which matches supportAnimatedGif
        // returning true below.
        GlideApp.with(context)
                .asGif()
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    @Override
    public boolean supportAnimatedGif() {
        return true;
    }
}
