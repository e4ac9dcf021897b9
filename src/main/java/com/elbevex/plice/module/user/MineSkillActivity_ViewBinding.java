/*
 * Binds MineSkillActivity's recyclerView using Butterknife. The view with id recycler_content is
 * looked up in a source view and cast to RecyclerView, then stored on the activity. unbind clears
 * it again.
 */
package com.elbevex.plice.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class MineSkillActivity_ViewBinding implements Unbinder {
  private MineSkillActivity target;

  public MineSkillActivity_ViewBinding(MineSkillActivity target) {
    // With no source given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MineSkillActivity_ViewBinding(MineSkillActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineSkillActivity target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
