/*
 * Keeps a list of sliders, configures each with a shared duration and interpolator as it is added,
 * and opens or closes all of them with animation. The duration and interpolator are read only
 * inside add, so setDuring and setInterpolator affect only sliders added after the call. Sliders
 * added earlier keep the values they were built with.
 */
package com.elbevex.plice.widget.recycler.slider;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 滑动帮助类
 */
public class SliderHelper {
    /**
     * The live list itself is returned by getISlideList, so callers can change it directly.
     */
    private List<ISlider> mISlides = new ArrayList<>();

    private int during = 300;
    private Interpolator interpolator = new LinearInterpolator();

    public void setDuring(int during) {
        this.during = during;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * build runs before the slider joins the list, so any slider opened through this helper
     * already has its animator.
     */
    public void add(ISlider iSlider) {
        iSlider.build(during, interpolator);
        mISlides.add(iSlider);
    }

    public void remove(ISlider iSlider) {
        mISlides.remove(iSlider);
    }

    public void clear() {
        mISlides.clear();
    }

    public List<ISlider> getISlideList() {
        return mISlides;
    }

    /**
     * Null entries are skipped. Each slider animates, because open is called with isNoAnim false.
     */
    public void open() {
        for (ISlider iSlider : mISlides) {
            if (iSlider != null) {
                iSlider.open(false);
            }
        }
    }

    public void close() {
        for (ISlider iSlider : mISlides) {
            if (iSlider != null) {
                iSlider.close(false);
            }
        }
    }
}
