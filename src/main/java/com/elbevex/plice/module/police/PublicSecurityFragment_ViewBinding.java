/*
 * Connects PublicSecurityFragment to its layout. The constructor looks up three views into the
 * fragment's fields and sends taps on tv_search and img_filter to its onClick, and unbind undoes
 * all of this. The only constructor takes an explicit root view, so the fragment's own inflated
 * view must be passed in.
 */
package com.elbevex.plice.module.police;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.CommonFooter;

public class PublicSecurityFragment_ViewBinding implements Unbinder {
    private PublicSecurityFragment target;
    private View tvSearchView;
    private View imgFilterView;

    public PublicSecurityFragment_ViewBinding(final PublicSecurityFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
        target.commonFooter = Utils.findRequiredViewAsType(source, R.id.common_footer, "field 'commonFooter'", CommonFooter.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        tvSearchView = view;
        // DebouncingOnClickListener drops repeated taps that arrive before the previous tap has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_filter, "method 'onClick'");
        imgFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PublicSecurityFragment target = this.target;
        // A second unbind throws instead of running twice. The target is cleared first so that
        // this check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.recyclerView = null;
        target.commonFooter = null;

        // Removing the listeners drops the anonymous listeners' hold on the fragment.
        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
        imgFilterView.setOnClickListener(null);
        imgFilterView = null;
    }
}
