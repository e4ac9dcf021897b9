/*
 * Shows album photos in a full-screen pager. startSelf hands the album data over as an event
 * tagged photo_album_preview and opens the activity, and onEventReceived builds the pager adapter
 * once that data arrives. A single tap on any page closes the screen, and both the opening and the
 * closing fade.
 */
package com.elbevex.plice.module.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.event.body.PhotoAlbumPreview;
import com.elbevex.plice.module.adapter.PhotoAlbumPreviewAdapter;
import com.elbevex.plice.view.CatchViewPager;

public class PhotoAlbumPreviewActivity extends BaseActivity {

    /**
     * Filled by the view binding before onContentViewSet runs, and nulled again on unbind.
     */
    CatchViewPager viewpager;

    @Override
    public void onEventReceived(Event<?> event) {
        // Events with other tags are ignored, and a body of the wrong type is dropped without
        // effect, which leaves the pager empty; this tag must match the one posted in startSelf.
        if (event.tag.equals("photo_album_preview")) {
            if (!(event.body instanceof PhotoAlbumPreview)) {
                return;
            }
            PhotoAlbumPreview data = (PhotoAlbumPreview) event.body;
            PhotoAlbumPreviewAdapter adapter = new PhotoAlbumPreviewAdapter(data.getAlbumList());
            adapter.setOnSingleClickListener(new PhotoAlbumPreviewAdapter.OnSingleClickListener() {
                @Override
                public void onSingleClick() {
                    finish();
                }
            });
            viewpager.setAdapter(adapter);
            // The start page is chosen after the adapter is set, so the index refers to the new
            // album list; an index of 2 opens on the third photo.
            viewpager.setCurrentItem(data.getIndex());
            viewpager.setOffscreenPageLimit(3);

        }
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_photo_album_preview;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    public static void startSelf(Activity activity, PhotoAlbumPreview preview) {
        // The preview data is delivered to the new activity as a sticky event
        EventHelper.postSticky("photo_album_preview", preview);
        activity.startActivity(new Intent(activity, PhotoAlbumPreviewActivity.class));
        activity.overridePendingTransition(R.anim.in_alpha, R.anim.keep_activity);
    }

    @Override
    public void finish() {
        supperFinish();
        // The exit pairs keep_activity with out_alpha, which reverses startSelf's in_alpha and
        // keep_activity pair, so the preview fades out over the screen beneath it.
        overridePendingTransition(R.anim.keep_activity, R.anim.out_alpha);
    }
}
