/*
 * Binds IndexFragment's fields and clicks to a given root view, following ButterKnife's Unbinder
 * contract. The constructor resolves each required id, checks its type and writes it into the
 * fragment's fields. For clickable ids it also keeps the view and attaches a debouncing listener
 * that forwards to the fragment's onClick, which dispatches on the view id. Three clickable ids,
 * img_notice, ll_security and ll_center, are never assigned to fragment fields. unbind may run
 * once per binding; it clears the fragment's fields and detaches every listener.
 */
package com.elbevex.plice.module.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.jbanner.JBanner;
import com.elbevex.plice.view.tui.TUIRelativeLayout;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private IndexFragment target;

    /**
     * Views carrying listeners are kept here rather than read back from the fragment, because
     * three of them have no fragment field and unbind must still detach them.
     */
    private View securityView;
    private View positionRangeView;
    private View centerView;
    private View placeNunView;
    private View workView;
    private View attendView;
    private View registerSevenView;
    private View policeJudgeView;
    private View noticeView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change shows up here instead of as a later NullPointerException.
        target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ShapeRoundImageView.class);
        target.tvOrganization = Utils.findRequiredViewAsType(source, R.id.tv_organization, "field 'tvOrganization'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
        target.noticeNum = Utils.findRequiredViewAsType(source, R.id.tv_notice_num, "field 'noticeNum'", TUITextView.class);
        View view;
        // An id that is both a field and a click target is looked up once, cast for the field,
        // then kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_position_range, "field 'tv_position_range' and method 'onClick'");
        target.tv_position_range = Utils.castView(view, R.id.tv_position_range, "field 'tv_position_range'", TextView.class);
        positionRangeView = view;
        // DebouncingOnClickListener ignores a tap that arrives before the previous one has been
        // reset, so a quick double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.bannerView_2 = Utils.findRequiredViewAsType(source, R.id.banner_view_2, "field 'bannerView_2'", JBanner.class);
        view = Utils.findRequiredView(source, R.id.tv_place_nun, "field 'tv_place_nun' and method 'onClick'");
        target.tv_place_nun = Utils.castView(view, R.id.tv_place_nun, "field 'tv_place_nun'", TextView.class);
        placeNunView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", DisableRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_work, "field 'tv_work' and method 'onClick'");
        target.tv_work = Utils.castView(view, R.id.tv_work, "field 'tv_work'", TextView.class);
        workView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tv_attend' and method 'onClick'");
        target.tv_attend = Utils.castView(view, R.id.tv_attend, "field 'tv_attend'", TextView.class);
        attendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_register_seven, "field 'tv_register_seven' and method 'onClick'");
        target.tv_register_seven = Utils.castView(view, R.id.tv_register_seven, "field 'tv_register_seven'", TextView.class);
        registerSevenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.tv_red_num = Utils.findRequiredViewAsType(source, R.id.tv_red_num, "field 'tv_red_num'", TUITextView.class);
        view = Utils.findRequiredView(source, R.id.rl_police_judge, "field 'rl_police_judge' and method 'onClick'");
        target.rl_police_judge = Utils.castView(view, R.id.rl_police_judge, "field 'rl_police_judge'", TUIRelativeLayout.class);
        policeJudgeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Click-only ids: the description names just the method, and only the listener's view is
        // kept, with no fragment field set.
        view = Utils.findRequiredView(source, R.id.img_notice, "method 'onClick'");
        noticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_security, "method 'onClick'");
        securityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_center, "method 'onClick'");
        centerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        // A null target means bindings were already cleared, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Clearing these fields drops the fragment's references to its views once the binding is
        // released.
        target.img_header = null;
        target.tvOrganization = null;
        target.tvName = null;
        target.noticeNum = null;
        target.tv_position_range = null;
        target.bannerView_2 = null;
        target.tv_place_nun = null;
        target.recycler_content = null;
        target.tv_work = null;
        target.tv_attend = null;
        target.tv_register_seven = null;
        target.tv_red_num = null;
        target.rl_police_judge = null;

        // Each anonymous listener captures the fragment, so removing them stops the views from
        // keeping the fragment reachable after unbind.
        positionRangeView.setOnClickListener(null);
        positionRangeView = null;
        placeNunView.setOnClickListener(null);
        placeNunView = null;
        workView.setOnClickListener(null);
        workView = null;
        attendView.setOnClickListener(null);
        attendView = null;
        registerSevenView.setOnClickListener(null);
        registerSevenView = null;
        policeJudgeView.setOnClickListener(null);
        policeJudgeView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        securityView.setOnClickListener(null);
        securityView = null;
        centerView.setOnClickListener(null);
        centerView = null;
    }
}
