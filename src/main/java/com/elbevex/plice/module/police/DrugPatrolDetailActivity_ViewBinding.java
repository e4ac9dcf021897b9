/*
 * Binds the views of DrugPatrolDetailActivity's layout into the activity's fields and clears them
 * again. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Each lookup goes through ButterKnife's
 * Utils.findRequiredViewAsType, which throws an error naming the field if the id is absent or the
 * view has another type. unbind may run only once, because it nulls the stored target before
 * clearing the fields.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.tui.TUITextView;

public class DrugPatrolDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; becoming null is how a second unbind call is detected.
   */
  private DrugPatrolDetailActivity target;

  public DrugPatrolDetailActivity_ViewBinding(DrugPatrolDetailActivity target) {
    // The decor view is the search root, so every id below must exist somewhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public DrugPatrolDetailActivity_ViewBinding(DrugPatrolDetailActivity target, View source) {
    this.target = target;

    // recycler_content is the id here, while the field is named recyclerView, so renaming one does
    // not rename the other.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerView'", DisableRecyclerView.class);
    target.tv_exception_yes = Utils.findRequiredViewAsType(source, R.id.tv_exception_yes, "field 'tv_exception_yes'", TUITextView.class);
    target.tv_exception_no = Utils.findRequiredViewAsType(source, R.id.tv_exception_no, "field 'tv_exception_no'", TUITextView.class);
    target.tv_update_yes = Utils.findRequiredViewAsType(source, R.id.tv_update_yes, "field 'tv_update_yes'", TUITextView.class);
    target.tv_update_no = Utils.findRequiredViewAsType(source, R.id.tv_update_no, "field 'tv_update_no'", TUITextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.et_tag = Utils.findRequiredViewAsType(source, R.id.et_tag, "field 'et_tag'", TextView.class);
    target.et_video = Utils.findRequiredViewAsType(source, R.id.et_video, "field 'et_video'", TextView.class);
    target.img_1 = Utils.findRequiredViewAsType(source, R.id.img_1, "field 'img_1'", ImageView.class);
    target.img_2 = Utils.findRequiredViewAsType(source, R.id.img_2, "field 'img_2'", ImageView.class);
  }

  @Override
  public void unbind() {
    DrugPatrolDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the check above rejects any repeated call.
    this.target = null;

    target.recyclerView = null;
    target.tv_exception_yes = null;
    target.tv_exception_no = null;
    target.tv_update_yes = null;
    target.tv_update_no = null;
    target.et_content = null;
    target.et_tag = null;
    target.et_video = null;
    target.img_1 = null;
    target.img_2 = null;
  }
}
