/*
 * LinearLayout subclass that only forwards the three standard constructors, adding no behaviour,
 * so it can be inflated from XML or built in code.
 */
package com.elbevex.plice.view.tui;

import android.content.Context;
import android.widget.LinearLayout;
import android.util.AttributeSet;

public class TUILinearLayout extends LinearLayout {

  public TUILinearLayout(Context context) {
    super(context);
  }

  public TUILinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TUILinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
