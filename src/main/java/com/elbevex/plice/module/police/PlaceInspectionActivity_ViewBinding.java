/*
 * Connects a PlaceInspectionActivity to its layout. The constructors look up five required views
 * by id and store them in the activity's fields. They also attach debounced click listeners to two
 * more views, and both listeners forward to the activity's onClick. The binder keeps the activity
 * and both clickable views so that unbind can later clear the fields and detach the listeners.
 * After one unbind the binder holds no references, and a second call throws.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.TitleToolBar;

public class PlaceInspectionActivity_ViewBinding implements Unbinder {
  private PlaceInspectionActivity target;

  private View view2131296814;

  private View view2131296345;

  @UiThread
  public PlaceInspectionActivity_ViewBinding(PlaceInspectionActivity target) {
    // With no source view given, the decor view of the activity's window is the root searched for
    // every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceInspectionActivity_ViewBinding(final PlaceInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_week = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tv_week'", TextView.class);
    target.tv_down_time = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tv_down_time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    // This view is looked up only to attach a listener. No activity field receives it, so it is
    // kept here so that unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_place_info, "method 'onClick'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onClick'");
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceInspectionActivity target = this.target;
    // After the first call target is null, so a repeated unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_time = null;
    target.tv_week = null;
    target.tv_down_time = null;
    target.recyclerView = null;

    // Setting the listeners to null stops these views from holding the anonymous listeners, which
    // capture the activity.
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
  }
}
