/*
 * Finds the toolbar, view pager and tab layout of the per-user attendance screen in a view tree
 * and assigns them to the activity's fields, which unbind sets back to null. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. A second
 * unbind throws because target is already null.
 */
package com.elbevex.plice.module.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.elbevex.plice.R;
import com.elbevex.plice.view.TitleToolBar;

public class UserWorkAttendDetailActivity_ViewBinding implements Unbinder {
  private UserWorkAttendDetailActivity target;

  @UiThread
  public UserWorkAttendDetailActivity_ViewBinding(UserWorkAttendDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserWorkAttendDetailActivity_ViewBinding(UserWorkAttendDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, naming the
    // field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TitleToolBar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserWorkAttendDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.tab_layout = null;
  }
}
