/*
 * Base view holder that slides its content open or closed by driving one ValueAnimator from 0 to
 * 1. Subclasses draw each frame in onSlide and snap to the end states in onOpenNoAnim and
 * onCloseNoAnim. build must run before open, close or bind, because each of those uses the
 * animator that build creates. The open flag is static, so every holder reads and writes one
 * shared state. bind reapplies that state instantly, for example after a recycled holder is
 * rebound.
 */
package com.elbevex.plice.widget.recycler.slider;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import com.elbevex.plice.widget.recycler.adapter.FasterHolder;

public abstract class SliderHolder extends FasterHolder implements ISlider, ValueAnimator.AnimatorUpdateListener {
    private ValueAnimator animator;
    /**
     * Static field, so opening or closing any one holder changes what every other holder's open,
     * close and bind see.
     */
    public static boolean isOpen = false;

    public SliderHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void open(boolean isNoAnim) {
        if (isOpen) {
            return;
        }
        if (isNoAnim) {
            onOpenNoAnim();
            isOpen = true;
        } else {
            // An open or close request made while a run is in progress is dropped rather than
            // queued.
            if (animator.isRunning()) {
                return;
            }
            // Clears the listener from any earlier open or close, so only this run's end callback
            // sets the flag. The flag flips only when the animation ends, not when it starts.
            animator.removeAllListeners();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isOpen = true;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            animator.start();
        }
    }

    @Override
    public void close(boolean isNoAnim) {
        if (!isOpen) {
            return;
        }
        if (isNoAnim) {
            onCloseNoAnim();
            isOpen = false;
        } else {
            if (animator.isRunning()) {
                return;
            }
            animator.removeAllListeners();
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    isOpen = false;
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // reverse plays the values from 1 back to 0, so onSlide receives the same range in the
            // opposite order.
            animator.reverse();
        }
    }

    @Override
    public void bind() {
        // Cancels a run in progress so that its frames cannot override the static state applied
        // just below. Because the listeners stay attached, the flag update at animation end may
        // still fire.
        if (animator.isRunning()) {
            animator.cancel();
        }
        if (isOpen) {
            onOpenNoAnim();
        } else {
            onCloseNoAnim();
        }
    }

    @Override
    public void build(int during, Interpolator interpolator) {
        // A new animator is made on each call, and only the last one is kept. With a duration of
        // 300 and a linear interpolator, a frame at 150 ms reports a value of 0.5.
        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(during);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value always lies between 0 and 1 for the linear interpolator. It is passed straight
        // to the subclass.
        float value = (float) animation.getAnimatedValue();
        onSlide(value);
    }

    public abstract void onOpenNoAnim();

    public abstract void onCloseNoAnim();

    public abstract void onSlide(float value);
}
