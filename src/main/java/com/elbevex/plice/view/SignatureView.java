/*
 * Keeps finished strokes in an off-screen bitmap sized to the view, and the stroke in progress in
 * a Path. onDraw paints the bitmap and then the live path over it. Each touch sequence builds the
 * path; on up or cancel, commitPath burns the path into the bitmap and resets it. save reads that
 * bitmap, can crop its white margins with clearBlank, and writes a PNG. The bitmap exists only
 * after the view has a nonzero size, so save throws before the first layout.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Signature board: the finger draws strokes; the drawing can be cleared or saved as a PNG.
 */
public class SignatureView extends View {

  /**
   * clearBlank treats pixels equal to this colour as blank, so the cache must be filled with it
   * for cropping to work.
   */
  private static final int BACKGROUND_COLOR = Color.WHITE;

  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
  private final Path path = new Path();
  private Bitmap cacheBitmap;
  private Canvas cacheCanvas;
  private float lastX;
  private float lastY;
  /**
   * Set on move or up and cleared by clear, so a down followed only by a cancel leaves it false.
   */
  private boolean touched;

  public SignatureView(Context context) {
    this(context, null);
  }

  public SignatureView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SignatureView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    paint.setColor(Color.BLACK);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeCap(Paint.Cap.ROUND);
    paint.setStrokeJoin(Paint.Join.ROUND);
    // 3 dp converted to pixels for the display density, e.g. 9 px at density 3.
    paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics()));
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // A zero size would make createBitmap throw, so the previous cache is kept instead.
    if (w <= 0 || h <= 0) {
      return;
    }
    Bitmap old = cacheBitmap;
    cacheBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    cacheCanvas = new Canvas(cacheBitmap);
    // Fill first so any area the old bitmap does not cover stays background; e.g. growing from
    // 100x100 to 200x100 leaves x 100-199 white.
    cacheCanvas.drawColor(BACKGROUND_COLOR);
    if (old != null) {
      // Keep what was drawn before the resize
      cacheCanvas.drawBitmap(old, 0, 0, null);
      // The old bitmap is no longer referenced after the copy, so its memory is released now.
      old.recycle();
    }
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (cacheBitmap != null) {
      canvas.drawBitmap(cacheBitmap, 0, 0, null);
    }
    // The live stroke is painted on top each frame until commitPath moves it into the cache.
    canvas.drawPath(path, paint);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        // Stops a scrolling parent from taking over the gesture mid-stroke.
        getParent().requestDisallowInterceptTouchEvent(true);
        path.reset();
        path.moveTo(x, y);
        lastX = x;
        lastY = y;
        break;
      case MotionEvent.ACTION_MOVE:
        // Smooth the stroke through the midpoints of the touch samples
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
        touched = true;
        break;
      case MotionEvent.ACTION_UP:
        // Reaches the final finger point, which the midpoint smoothing always stops short of.
        path.lineTo(x, y);
        touched = true;
        commitPath();
        break;
      case MotionEvent.ACTION_CANCEL:
        // A cancelled gesture still commits whatever path it built.
        commitPath();
        break;
      default:
        break;
    }
    invalidate();
    // Returning true keeps the move and up events coming after the down.
    return true;
  }

  private void commitPath() {
    // Before the first size change there is no cache, so the stroke is dropped, though the path is
    // still reset.
    if (cacheCanvas != null) {
      cacheCanvas.drawPath(path, paint);
    }
    path.reset();
  }

  /**
   * Erases the drawing.
   */
  public void clear() {
    path.reset();
    if (cacheCanvas != null) {
      // Painting the background over the cache wipes committed strokes but keeps the bitmap and
      // its size.
      cacheCanvas.drawColor(BACKGROUND_COLOR);
    }
    touched = false;
    invalidate();
  }

  /**
   * @return whether anything has been drawn since creation or the last {@link #clear()}
   */
  public boolean getTouched() {
    return touched;
  }

  /**
   * Writes the drawing to {@code path} as a PNG.
   *
   * @param path       file to write
   * @param clearBlank crop the blank margins around the strokes
   * @param blank      blank margin in px kept around the strokes when cropping
   */
  public void save(String path, boolean clearBlank, int blank) throws IOException {
    if (cacheBitmap == null) {
      throw new IOException("Nothing to save: the view has no size");
    }
    // A cropped result is a separate bitmap and is recycled after writing; the cache itself is
    // left intact.
    Bitmap bitmap = clearBlank ? clearBlank(cacheBitmap, blank) : cacheBitmap;
    File file = new File(path);
    File parent = file.getParentFile();
    if (parent != null && !parent.exists()) {
      parent.mkdirs();
    }
    OutputStream out = new FileOutputStream(file);
    try {
      // The quality value has no effect for PNG, which is lossless.
      if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
        throw new IOException("Could not encode the signature");
      }
      out.flush();
    } finally {
      out.close();
      if (bitmap != cacheBitmap) {
        bitmap.recycle();
      }
    }
  }

  /**
   * Crops the background-coloured margins of {@code bitmap}, leaving {@code blank} px around the drawing.
   */
  private static Bitmap clearBlank(Bitmap bitmap, int blank) {
    int width = bitmap.getWidth();
    int height = bitmap.getHeight();
    // Row-major ARGB values, so pixel (x, y) sits at y * width + x.
    int[] pixels = new int[width * height];
    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

    // top stays -1 until a drawn pixel is found; left starts at width so any drawn x is smaller.
    int top = -1;
    int bottom = -1;
    int left = width;
    int right = -1;
    for (int y = 0; y < height; y++) {
      int row = y * width;
      for (int x = 0; x < width; x++) {
        // Exact comparison: an anti-aliased grey edge pixel counts as drawing; only pure
        // background is blank.
        if (pixels[row + x] != BACKGROUND_COLOR) {
          if (top < 0) {
            top = y;
          }
          bottom = y;
          if (x < left) {
            left = x;
          }
          if (x > right) {
            right = x;
          }
        }
      }
    }
    if (top < 0) {
      // Blank drawing: nothing to crop to
      return bitmap;
    }
    // Negative margins act as zero. E.g. strokes spanning x 50-150 in a 300-wide bitmap with blank
    // 20 give left 30, right 170 and a crop 141 px wide. A margin past an edge is clipped to 0 or
    // width - 1.
    blank = Math.max(blank, 0);
    left = Math.max(left - blank, 0);
    top = Math.max(top - blank, 0);
    right = Math.min(right + blank, width - 1);
    bottom = Math.min(bottom + blank, height - 1);
    // The +1 makes the bounds inclusive, so a single drawn pixel still yields a 1x1 bitmap.
    return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1);
  }
}
