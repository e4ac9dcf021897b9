/*
 * AppCompatEditText subclass that only forwards the three standard constructors, adding no
 * behaviour, so it can be inflated from XML or built in code.
 */
package com.elbevex.plice.view.tui;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

public class TUIEditText extends AppCompatEditText {

  public TUIEditText(Context context) {
    super(context);
  }

  public TUIEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TUIEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
