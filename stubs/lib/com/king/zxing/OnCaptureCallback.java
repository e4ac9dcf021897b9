/*
 * Stand-in for com.king.zxing.OnCaptureCallback (ZXingLite, not served by any registry).
 */
package com.king.zxing;

public interface OnCaptureCallback {

  /**
   * A scanned text.
   *
   * @return true: handled here, the helper does nothing more; false: the helper returns the text to the
   * activity's caller and finishes the activity
   */
  boolean onResultCallback(String result);
}
