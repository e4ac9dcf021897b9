/*
 * Contract for a slider: configure the animation, open or close it, and reapply state.
 */
package com.elbevex.plice.widget.recycler.slider;

import android.view.animation.Interpolator;

/**
 * 滑动效果的接口
 */
public interface ISlider {
    void build(int during, Interpolator interpolator);

    void open(boolean isNoAnim);

    void close(boolean isNoAnim);

    void bind();
}
