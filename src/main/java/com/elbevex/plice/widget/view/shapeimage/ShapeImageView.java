/*
 * An image view that clips its drawing to a shape that each subclass writes into a reused Path.
 */
package com.elbevex.plice.widget.view.shapeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 按 {@link #generatePath(Path)} 给出的形状裁剪图片
 */
public abstract class ShapeImageView extends AppCompatImageView {
    private final Path path = new Path();

    public ShapeImageView(Context context) {
        super(context);
    }

    public ShapeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract void generatePath(Path path);

    @Override
    protected void onDraw(Canvas canvas) {
        // rewind clears the last shape but keeps its storage, so generatePath starts from an empty
        // path on every frame.
        path.rewind();
        generatePath(path);
        // An empty path draws the image unclipped rather than clipping everything away.
        if (path.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
