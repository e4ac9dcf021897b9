/*
 * Supplies zoomable image pages to a pager, one page per album entry. Pages removed by destroyItem
 * are parked in a cache, and instantiateItem reuses them before creating new views. Each page
 * loads either a local file or a cropped remote URL through Glide. A single tap on any page is
 * forwarded to one external listener.
 */
package com.elbevex.plice.module.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Priority;
import com.elbevex.plice.event.body.PhotoAlbumPreview;
import com.elbevex.plice.widget.image.GlideApp;
import com.elbevex.plice.widget.image.GlideUtils;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import java.util.LinkedList;
import java.util.List;

public class PhotoAlbumPreviewAdapter extends PagerAdapter {
    /**
     * Holds detached page views waiting for reuse. destroyItem fills it and instantiateItem drains
     * it from the front, so the number of views ever created stays close to the number of pages
     * alive at once.
     */
    private LinkedList<ImageViewTouch> mCacheList = new LinkedList<>();
    private List<PhotoAlbumPreview.Album> mList;

    public PhotoAlbumPreviewAdapter(List<PhotoAlbumPreview.Album> list) {
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageViewTouch imgViewTouch;
        // A new view is built only when nothing is cached. A reused view has its zoom/pan matrix
        // reset, so a page does not open at the previous page's zoom level.
        if (mCacheList.isEmpty()) {
            imgViewTouch = new ImageViewTouch(container.getContext(), null) {
                @Override
                protected void onViewPortChanged(float l, float t, float r, float b) {
                    // Shifts the reported viewport so it starts at x = 0 while keeping its width.
                    // For example, l=100, r=500 becomes 0..400.
                    super.onViewPortChanged(0, t, r - l, b);
                }
            };
        } else {
            imgViewTouch = mCacheList.removeFirst();
            imgViewTouch.resetMatrix();
        }
        //图片点击事件
        imgViewTouch.setSingleTapListener(new ImageViewTouch.OnImageViewTouchSingleTapListener() {
            @Override
            public void onSingleTapConfirmed() {
                if (onSingleClickListener != null) {
                    onSingleClickListener.onSingleClick();
                }
            }
        });
        // Entries without a local file load from their URL, run through GlideUtils.getCropUrl
        // together with the target view. Entries with a file load that file directly. Both loads
        // use IMMEDIATE priority.
        if (mList.get(position).getFile() == null){
            GlideApp.with(container.getContext()).load(GlideUtils.getCropUrl(mList.get(position).getUrl(), imgViewTouch))
                    .priority(Priority.IMMEDIATE)
                    .into(imgViewTouch);
        }else {
            GlideApp.with(container.getContext()).load(mList.get(position).getFile())
                    .priority(Priority.IMMEDIATE)
                    .into(imgViewTouch);
        }
        // The page fills the container. Returning the view itself as the page key is what lets
        // isViewFromObject compare by identity.
        container.addView(imgViewTouch, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imgViewTouch;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The removed view goes back to the cache instead of being discarded.
        mCacheList.add((ImageViewTouch) object);
    }

    /**
     * 对外暴露的单击监听
     */
    private OnSingleClickListener onSingleClickListener;

    public void setOnSingleClickListener(OnSingleClickListener onSingleClickListener) {

        this.onSingleClickListener = onSingleClickListener;
    }

    public interface OnSingleClickListener {
        void onSingleClick();
    }
}
