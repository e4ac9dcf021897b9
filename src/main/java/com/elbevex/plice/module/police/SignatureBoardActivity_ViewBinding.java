package com.elbevex.plice.module.police;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elbevex.plice.R;
import com.elbevex.plice.view.SignatureView;

/**
 * Connects SignatureBoardActivity's layout to its code. It assigns the required sign_view to
 * signView. It sends debounced clicks from btn_clear and btn_end to the same onClick(View). unbind
 * clears the field and both listeners and throws if called twice.
 */
public class SignatureBoardActivity_ViewBinding implements Unbinder {
  private SignatureBoardActivity target;

  private View btnClearView;

  private View btnEndView;

  /**
   * Searches the window's decor view, so the content view must be set before binding.
   */
  public SignatureBoardActivity_ViewBinding(SignatureBoardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignatureBoardActivity_ViewBinding(final SignatureBoardActivity target, View source) {
    this.target = target;

    View view;
    target.signView = Utils.findRequiredViewAsType(source, R.id.sign_view, "field 'signView'", SignatureView.class);
    // The two buttons are not stored as activity fields; they are kept here only so unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClick'");
    btnClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view, so onClick can tell clear from end by its id.
        target.onClick(v);
      }
    });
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
    SignatureBoardActivity target = this.target;
    // Repeated unbinding throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signView = null;

    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnEndView.setOnClickListener(null);
    btnEndView = null;
  }
}
