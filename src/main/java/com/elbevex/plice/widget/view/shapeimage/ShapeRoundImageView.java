/*
 * ShapeImageView subclass that supplies a rounded-rectangle path whose four corner radii come from
 * XML, either as one shared value or as one value per corner.
 */
package com.elbevex.plice.widget.view.shapeimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.elbevex.plice.R;

import java.util.Arrays;

public class ShapeRoundImageView extends ShapeImageView {

    private int[] radius;

    public ShapeRoundImageView(Context context) {
        super(context);
    }

    public ShapeRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeRoundImageView);

        // A nonzero srivRadius wins over the per-corner attributes. Only when it is zero or absent
        // are the four corner values read, each defaulting to 0.
        int allCornersRadius = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadius, 0);
        radius = new int[4];
        if (allCornersRadius != 0) {
            Arrays.fill(radius, allCornersRadius);
        } else {
            // 顺序: 左上、右上、右下、左下
            radius[0] = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadiusLeftTop, 0);
            radius[1] = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadiusRightTop, 0);
            radius[2] = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadiusRightBottom, 0);
            radius[3] = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadiusLeftBottom, 0);
        }

        ta.recycle();
    }

    @Override
    public void generatePath(Path path) {
        // Adds nothing while radius is still null, which holds until this class's constructor has
        // allocated it.
        if (radius == null) return;
        // The rectangle sits inside the padding, so the rounded shape follows the content area
        // rather than the view bounds.
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float[] radii = new float[8];
        // addRoundRect expects an x,y radius pair per corner, in the order top-left, top-right,
        // bottom-right, bottom-left. A left-top radius of 12 with the others at 0 gives
        // {12,12,0,0,0,0,0,0}.
        radii[0] = radii[1] = radius[0];
        radii[2] = radii[3] = radius[1];
        radii[4] = radii[5] = radius[2];
        radii[6] = radii[7] = radius[3];

        path.addRoundRect(rectF, radii, Path.Direction.CW);
    }
}
