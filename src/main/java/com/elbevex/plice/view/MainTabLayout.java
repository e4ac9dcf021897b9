/*
 * A frame layout with a gradient background whose height is fixed to the theme's action bar size,
 * plus the status bar height from KitKat on. The constructor resolves that size in pixels once,
 * and onMeasure uses it instead of the incoming height spec.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

import com.elbevex.plice.R;
import com.elbevex.plice.widget.statusbar.StatusBarHelper;

public class MainTabLayout extends FrameLayout {

	private int actionBarSize;

	public MainTabLayout(Context context) {
		this(context, null);
	}

	public MainTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setBackgroundResource(R.drawable.shape_gradient_tab);
		TypedValue tv = new TypedValue();
		getContext().getTheme().resolveAttribute(R.attr.actionBarSize, tv, true);
		// Converts the resolved dimension to whole pixels for the current display density.
		actionBarSize = TypedValue.complexToDimensionPixelOffset(tv.data, getResources().getDisplayMetrics());
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Children are measured against the incoming specs, so they can come out taller or shorter
		// than the fixed height set below.
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		// From KitKat on the bar extends under the translucent status bar
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setMeasuredDimension(
					MeasureSpec.getSize(widthMeasureSpec),
					actionBarSize + StatusBarHelper.getStatusBarHeight(getContext())
			);
		} else {
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), actionBarSize);
		}
	}
}
