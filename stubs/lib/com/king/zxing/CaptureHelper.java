/*
 * Stand-in for com.king.zxing.CaptureHelper (ZXingLite, not served by any registry).
 * The camera is a device: this helper opens none. While its activity is resumed the helper is the live
 * scanner, and a scanned text is presented to it with CaptureHelper.scan(text), which delivers the text to the
 * OnCaptureCallback as a decoded QR code would be.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

public class CaptureHelper {

  /** The helper whose activity is resumed: the one that would be decoding camera frames. */
  private static CaptureHelper live;

  private final Activity activity;
  private final View ivTorch;
  private OnCaptureCallback onCaptureCallback;

  public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView, View ivTorch) {
    this.activity = activity;
    this.ivTorch = ivTorch;
  }

  public void setOnCaptureCallback(OnCaptureCallback callback) {
    this.onCaptureCallback = callback;
  }

  public void onCreate() {
    // without a camera there is no torch to offer
    if (ivTorch != null) {
      ivTorch.setVisibility(View.INVISIBLE);
    }
  }

  public void onResume() {
    live = this;
  }

  public void onPause() {
    if (live == this) {
      live = null;
    }
  }

  public void onDestroy() {
    if (live == this) {
      live = null;
    }
  }

  /**
   * Presents a scanned text to the live helper (the one whose activity is resumed), as the decoder does on the
   * main thread when it reads a code. Nothing happens when no scanner is live.
   */
  public static void scan(final String text) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
      deliver(text);
    } else {
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          deliver(text);
        }
      });
    }
  }

  private static void deliver(String text) {
    CaptureHelper helper = live;
    if (helper != null) {
      helper.onResult(text);
    }
  }

  private void onResult(String text) {
    if (onCaptureCallback != null && onCaptureCallback.onResultCallback(text)) {
      return;
    }
    Intent intent = new Intent();
    intent.putExtra("SCAN_RESULT", text);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
