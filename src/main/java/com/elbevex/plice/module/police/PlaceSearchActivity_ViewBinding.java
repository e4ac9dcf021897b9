/*
 * Connects PlaceSearchActivity to its layout. The constructor finds the list, search box and
 * description views, stores them in the activity's fields, and sends taps on the back image to the
 * activity's onClick. unbind undoes both steps and may run only once.
 */
package com.elbevex.plice.module.police;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.tui.TUIEditText;

public class PlaceSearchActivity_ViewBinding implements Unbinder {
  private PlaceSearchActivity target;

  private View view2131296489;

  @UiThread
  public PlaceSearchActivity_ViewBinding(PlaceSearchActivity target) {
    // Uses the window's decor view as the lookup root, so the whole content hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSearchActivity_ViewBinding(final PlaceSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TUIEditText.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    // The back image has no activity field, so it is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131296489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.etContent = null;
    target.tv_desc = null;

    view2131296489.setOnClickListener(null);
    view2131296489 = null;
  }
}
