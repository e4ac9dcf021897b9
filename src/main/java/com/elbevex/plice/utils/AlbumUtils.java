/*
 * Opens the photo preview screen for a single image by wrapping the URL in a one-item album list
 * and starting at position 0.
 */
package com.elbevex.plice.utils;

import android.app.Activity;

import com.elbevex.plice.event.body.PhotoAlbumPreview;
import com.elbevex.plice.module.common.PhotoAlbumPreviewActivity;

import java.util.ArrayList;
import java.util.List;

public final class AlbumUtils {

    private AlbumUtils() {
        throw new IllegalStateException();
    }

    /**
     * 全屏预览一张网络图片
     */
    public static void showPicture(Activity activity, String url) {
        // A null activity or a null or empty URL opens nothing.
        if (activity == null || EmptyUtils.isEmpty(url)) return;
        List<PhotoAlbumPreview.Album> albumList = new ArrayList<>();
        albumList.add(new PhotoAlbumPreview.Album(url));
        PhotoAlbumPreviewActivity.startSelf(activity, new PhotoAlbumPreview(albumList, 0));
    }
}
