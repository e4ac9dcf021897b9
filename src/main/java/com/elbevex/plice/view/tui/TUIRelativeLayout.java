/*
 * RelativeLayout subclass that only forwards the three standard constructors, adding no behaviour,
 * so it can be inflated from XML or built in code.
 */
package com.elbevex.plice.view.tui;

import android.content.Context;
import android.widget.RelativeLayout;
import android.util.AttributeSet;

public class TUIRelativeLayout extends RelativeLayout {

  public TUIRelativeLayout(Context context) {
    super(context);
  }

  public TUIRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TUIRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
