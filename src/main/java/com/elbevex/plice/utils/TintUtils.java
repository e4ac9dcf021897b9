/*
 * Reads optional drawables from styled attributes and tints them.
 */
package com.elbevex.plice.utils;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.v4.graphics.drawable.DrawableCompat;

public final class TintUtils {

    private TintUtils() {
        throw new IllegalStateException();
    }

    /**
     * 取属性里的图片，没有设置时返回null
     */
    public static Drawable getTintDrawable(TypedArray typed, int index) {
        if (!typed.hasValue(index)) return null;
        return typed.getDrawable(index);
    }

    /**
     * 给图片着色（不影响同一资源的其它图片）
     */
    public static Drawable tint(Drawable drawable, @ColorInt int color) {
        if (drawable == null) return null;
        // mutate gives this drawable its own state, and wrap makes tinting work on older API
        // levels; use the returned drawable, not the argument.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
