package com.elbevex.plice.view.tui;

import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.view.View;

/**
 * Builds the background of a TUI view: set the values (chainable), then {@link #updateBackground()}.
 */
public class TUIHelper {

  private final View view;
  @ColorInt
  private int bgSolidDefault;

  TUIHelper(View view) {
    this.view = view;
  }

  /**
   * Sets the fill colour of the background in its default (normal) state.
   */
  public TUIHelper bgSolidDefault(@ColorInt int color) {
    bgSolidDefault = color;
    return this;
  }

  /**
   * Applies the values set so far to the view's background.
   */
  public void updateBackground() {
    GradientDrawable drawable = new GradientDrawable();
    drawable.setColor(bgSolidDefault);
    view.setBackground(drawable);
  }
}
