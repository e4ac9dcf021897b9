/*
 * Plain View that owns one TUIHelper, made in the constructor the other two delegate to. Callers
 * set values through getUiHelper and then call updateBackground, since nothing here applies them
 * itself.
 */
package com.elbevex.plice.view.tui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Plain View whose background is built by its {@link TUIHelper}.
 */
public class TUIView extends View {

  private final TUIHelper uiHelper;

  public TUIView(Context context) {
    this(context, null);
  }

  public TUIView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public TUIView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    uiHelper = new TUIHelper(this);
  }

  public TUIHelper getUiHelper() {
    return uiHelper;
  }
}
