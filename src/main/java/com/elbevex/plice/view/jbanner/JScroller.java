/*
 * Scroller whose startScroll calls both ignore the duration passed in and use a settable duration,
 * easing with a fixed curve regardless of any interpolator given.
 */
package com.elbevex.plice.view.jbanner;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class JScroller extends Scroller {

	private static final Interpolator sInterpolator = new Interpolator() {
		public float getInterpolation(float t) {
			// Quintic ease-out, (t-1)^5+1: t 0 gives 0, t 0.5 gives about 0.97, t 1 gives 1.
			t -= 1.0f;
			return t * t * t * t * t + 1.0f;
		}
	};

	private int mDuring = 1000;

	public JScroller(Context context) {
		this(context, null);
	}

	public JScroller(Context context, Interpolator interpolator) {
		super(context, sInterpolator);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int duration) {
		// The duration argument is discarded; mDuring, 1000 unless setDuring changed it, is used
		// instead.
		super.startScroll(startX, startY, dx, dy, mDuring);
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy) {
		super.startScroll(startX, startY, dx, dy, mDuring);
	}

	public void setDuring(int during) {
		this.mDuring = during;
	}
}
