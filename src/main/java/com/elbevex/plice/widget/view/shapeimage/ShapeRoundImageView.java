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

        int rs = ta.getDimensionPixelOffset(R.styleable.ShapeRoundImageView_srivRadius, 0);
        radius = new int[4];
        if (rs != 0) {
            Arrays.fill(radius, rs);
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
        if (radius == null) return;
        RectF rectF = new RectF(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float[] r = new float[8];
        r[0] = r[1] = radius[0];
        r[2] = r[3] = radius[1];
        r[4] = r[5] = radius[2];
        r[6] = r[7] = radius[3];

        path.addRoundRect(rectF, r, Path.Direction.CW);
    }
}
