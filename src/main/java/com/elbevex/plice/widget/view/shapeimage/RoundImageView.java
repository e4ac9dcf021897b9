/*
 * Image view that clips its drawing to a rounded rectangle or an ellipse that fills the view, and
 * can stroke a border along that outline. onDraw rebuilds the clip path from the current mode and
 * radius on every draw, lets the image draw inside the clip, then strokes the border with a paint
 * configured once at construction. Mode and radius can change later through the setters, which
 * invalidate the view. Border colour and width come only from XML attributes.
 */
package com.elbevex.plice.widget.view.shapeimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elbevex.plice.R;

public class RoundImageView extends AppCompatImageView {

    private static final int MODE_NONE = 0;
    private static final int MODE_CIRCLE = 1;
    private static final int MODE_ROUND = 2;

    /**
     * These defaults survive only in the one-argument constructor. When attributes are supplied, a
     * missing rivMode becomes MODE_NONE rather than MODE_ROUND.
     */
    private int currMode = MODE_ROUND;
    /**
     * Stored in pixels, not dp: 10dp at density 2 gives 20.
     */
    private int currRound = dp2px(10);
    private int borderColor;
    private int borderWidth;
    private Paint mPaint;
    private Path path;

    public RoundImageView(Context context) {
        super(context);
        initViews();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes must be read before initViews, because the paint copies borderColor and
        // borderWidth there and nothing updates it afterwards.
        obtainStyledAttrs(context, attrs, defStyleAttr);
        initViews();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void obtainStyledAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView, defStyleAttr, 0);

        currMode = ta.hasValue(R.styleable.RoundImageView_rivMode) ? ta.getInt(R.styleable.RoundImageView_rivMode, 0) : MODE_NONE;
        currRound = ta.hasValue(R.styleable.RoundImageView_rivRadius) ? ta.getDimensionPixelSize(R.styleable.RoundImageView_rivRadius, currRound) : currRound;

        borderColor = ta.getColor(R.styleable.RoundImageView_rivBorderColor, 0);
        borderWidth = ta.getDimensionPixelSize(R.styleable.RoundImageView_rivBorderWidth, 0);

        ta.recycle();
    }

    private void initViews() {
        mPaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(borderColor);
        mPaint.setStrokeWidth(borderWidth);
        path = new Path();
    }

    public void setCurrModeNone() {
        currMode = MODE_NONE;
        invalidate();
    }

    public void setCurrModeCircle() {
        currMode = MODE_CIRCLE;
        invalidate();
    }

    /**
     * The radius is taken in dp and truncated to whole pixels, so setRadius(8) on a density-3
     * screen stores 24.
     */
    public void setRadius(int radius) {
        currRound = dp2px(radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 如果当前模式是 None 则无需计算 Path
        if (currMode != MODE_NONE) {
            // rewind empties the path so each draw starts from one shape instead of stacking
            // shapes from earlier frames or sizes.
            path.rewind();
            if (currMode == MODE_CIRCLE) {
                // Corner radii of half the width and half the height give a circle when the view
                // is square and an ellipse otherwise; a 200x100 view gets radii 100 and 50.
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), getWidth() / 2, getHeight() / 2, Path.Direction.CW);
            } else {
                path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), currRound, currRound, Path.Direction.CW);
            }

            // The clip stays in effect for super.onDraw and for the border below, so both are cut
            // to the shape.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);

        // 绘制一道边框
        if (borderWidth > 0) {
            if (currMode == MODE_CIRCLE) {
                // A stroke is centred on its outline, so insetting by half the width keeps it
                // fully inside the view; with borderWidth 4 the rectangle runs from 2 to width-2.
                // In circle mode the corner radii are reduced by the full borderWidth.
                canvas.drawRoundRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f,
                        getHeight() - borderWidth / 2f, getWidth() / 2f - borderWidth, getHeight() / 2f - borderWidth, mPaint);
            } else
                canvas.drawRoundRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f, getHeight() - borderWidth / 2f, currRound, currRound, mPaint);
        }
    }

    /**
     * The cast truncates, so 1.5 px becomes 1.
     */
    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }
}
