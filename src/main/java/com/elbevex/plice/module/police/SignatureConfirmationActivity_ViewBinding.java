/*
 * Binds the signature confirmation screen's views to fields of SignatureConfirmationActivity and
 * routes clicks on seven views to its single onClick(View) method. The constructor finds each view
 * by id in the source view and stores it in the activity. For each clickable view it also keeps a
 * private reference, so unbind can detach the listener later. unbind clears both sides: first the
 * activity's fields, then each listener and reference.
 */
package com.elbevex.plice.module.police;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;

public class SignatureConfirmationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means the binding was already
   * released.
   */
  private SignatureConfirmationActivity target;

  /**
   * These seven references exist only so unbind can remove the click listeners; btnEndView has no
   * matching field in the activity.
   */
  private View tvSign1View;
  private View tvSign2View;
  private View tvSign11View;
  private View tvSign22View;
  private View imgSign1View;
  private View imgSign2View;
  private View btnEndView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * runs.
   */
  public SignatureConfirmationActivity_ViewBinding(SignatureConfirmationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureConfirmationActivity_ViewBinding(final SignatureConfirmationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the message includes the
    // description string, so a layout without this id stops the binding here.
    view = Utils.findRequiredView(source, R.id.tv_sign1, "field 'tv_sign1' and method 'onClick'");
    target.tv_sign1 = Utils.castView(view, R.id.tv_sign1, "field 'tv_sign1'", TextView.class);
    tvSign1View = view;
    // Every clickable view forwards to the same target.onClick(v), and the activity tells them
    // apart by the view passed in. DebouncingOnClickListener drops rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign2, "field 'tv_sign2' and method 'onClick'");
    target.tv_sign2 = Utils.castView(view, R.id.tv_sign2, "field 'tv_sign2'", TextView.class);
    tvSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign11, "field 'tv_sign11' and method 'onClick'");
    target.tv_sign11 = Utils.castView(view, R.id.tv_sign11, "field 'tv_sign11'", TextView.class);
    tvSign11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign22, "field 'tv_sign22' and method 'onClick'");
    target.tv_sign22 = Utils.castView(view, R.id.tv_sign22, "field 'tv_sign22'", TextView.class);
    tvSign22View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign1, "field 'img_sign1' and method 'onClick'");
    target.img_sign1 = Utils.castView(view, R.id.img_sign1, "field 'img_sign1'", ImageView.class);
    imgSign1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sign2, "field 'img_sign2' and method 'onClick'");
    target.img_sign2 = Utils.castView(view, R.id.img_sign2, "field 'img_sign2'", ImageView.class);
    imgSign2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_phone is bound as an EditText with no click handler, so unbind has no listener to clear
    // for it.
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_end, "method 'onClick'");
    btnEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureConfirmationActivity target = this.target;
    // A second call to unbind ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign1 = null;
    target.tv_sign2 = null;
    target.tv_sign11 = null;
    target.tv_sign22 = null;
    target.img_sign1 = null;
    target.img_sign2 = null;
    target.tv_phone = null;

    // Each listener is cleared before its reference is dropped, so the view stops holding the
    // anonymous listener that captures the activity.
    tvSign1View.setOnClickListener(null);
    tvSign1View = null;
    tvSign2View.setOnClickListener(null);
    tvSign2View = null;
    tvSign11View.setOnClickListener(null);
    tvSign11View = null;
    tvSign22View.setOnClickListener(null);
    tvSign22View = null;
    imgSign1View.setOnClickListener(null);
    imgSign1View = null;
    imgSign2View.setOnClickListener(null);
    imgSign2View = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
