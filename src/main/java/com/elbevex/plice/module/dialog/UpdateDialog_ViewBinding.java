/*
 * Connects UpdateDialog's annotated fields and click handler to its layout views, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view by id and checks
 * its type. It stores each view in the dialog's fields and attaches a debouncing listener that
 * forwards taps on either button to onViewClicked, which switches on the view id. unbind reverses
 * this by clearing the dialog's fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.elbevex.plice.module.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUITextView;

public class UpdateDialog_ViewBinding implements Unbinder {
    private UpdateDialog target;

    private View btnForceView;
    private View btnCancelView;

    @UiThread
    public UpdateDialog_ViewBinding(UpdateDialog target) {
        // Without an explicit root, views are searched under the dialog window's decor view, so
        // the dialog's content must already be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
        target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TUITextView.class);
        View view;
        // findRequiredView throws if the id is absent, and castView then checks that the view is a
        // TUITextView. The raw view is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btn_force, "field 'btn_force' and method 'onViewClicked'");
        target.btn_force = Utils.castView(view, R.id.btn_force, "field 'btn_force'", TUITextView.class);
        btnForceView = view;
        // The anonymous listener captures the final target, which is why unbind must detach it for
        // the dialog to stop being referenced by its views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onViewClicked'");
        target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", TUITextView.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        // A null target marks a finished unbind, so a second call fails at once instead of
        // touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvDescription = null;
        target.tv_version = null;
        target.btn_force = null;
        target.btn_cancel = null;

        btnForceView.setOnClickListener(null);
        btnForceView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
    }
}
