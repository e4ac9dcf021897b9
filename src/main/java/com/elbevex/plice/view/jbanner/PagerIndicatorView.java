/*
 * Draws a horizontal row of page indicators, as circles when mStyle is 0 and as full-height bars
 * otherwise, with the one at mIndex in the highlight color. Setters that change size call
 * requestLayout, while the color and index setters only invalidate. onMeasure sizes the width to
 * fit the row exactly, onSizeChanged stores the offset that centers that row in the final width,
 * and onDraw reads that offset to place each indicator.
 */
package com.elbevex.plice.view.jbanner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.elbevex.plice.utils.DensityUtil;

public class PagerIndicatorView extends View {

	private int mColorHint;// 未选中指示符颜色（灰色）
	private int mColorLight;// 选中指示符颜色
	private int mIndicatorPointRadius; // 指示点半径（style为点时显示）
	private int mIndicatorLineWidth; // 指示线的宽（style为线时显示）
	private int mIndicatorLineHeight; // 指示线的高（style为线时显示）
	private int mIndicatorPadding;// 指示符之间的margin
	/**
	 * Only 0 selects circles; any other value, not just 1, draws bars.
	 */
	private int mStyle;// 指示符样式（0为点，1为线）
	/**
	 * Not range-checked: a value outside 0 to mPager-1 leaves every indicator in the hint color.
	 */
	private int mIndex; // 当前指示符（用来控制变色）
	private int mPager;// 指示符个数
	private Paint mPaint;
	/**
	 * 整个控件的第一个指示符的x坐标
	 */
	private int mStartPosition;

	public PagerIndicatorView(Context context) {
		super(context);
		mPaint = new Paint();
		mStyle = 0;
		mPager = 0;
		mIndex = 0;
		mColorHint = 0xffe5e5e5;
		mColorLight = 0xff919191;
		mIndicatorPointRadius = DensityUtil.dp2px(3);
		mIndicatorLineWidth = DensityUtil.dp2px(9);
		mIndicatorLineHeight = DensityUtil.dp2px(1.5f);
		mIndicatorPadding = DensityUtil.DP_12;
		init();
	}

	public PagerIndicatorView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public PagerIndicatorView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mPaint = new Paint();
		mStyle = 0;
		mPager = 0;
		mIndex = 0;
		mColorHint = 0xffe5e5e5;
		mColorLight = 0xff919191;
		mIndicatorPointRadius = DensityUtil.dp2px(3);
		mIndicatorLineWidth = DensityUtil.dp2px(9);
		mIndicatorLineHeight = DensityUtil.dp2px(1.5f);
		mIndicatorPadding = DensityUtil.DP_12;

		// The defaults set above act as fallbacks for any attribute missing from the XML.
		TypedArray ta = context.obtainStyledAttributes(attrs, com.elbevex.plice.R.styleable.PagerIndicatorView);
		mStyle = ta.getInt(com.elbevex.plice.R.styleable.PagerIndicatorView_style, mStyle);
		mPager = ta.getInt(com.elbevex.plice.R.styleable.PagerIndicatorView_pager, mPager);
		mIndex = ta.getInt(com.elbevex.plice.R.styleable.PagerIndicatorView_index, mIndex);
		mColorHint = ta.getColor(com.elbevex.plice.R.styleable.PagerIndicatorView_color_hint, mColorHint);
		mColorLight = ta.getColor(com.elbevex.plice.R.styleable.PagerIndicatorView_color_light, mColorLight);
		mIndicatorPointRadius = ta.getDimensionPixelOffset(com.elbevex.plice.R.styleable.PagerIndicatorView_indicator_point_radius, mIndicatorPointRadius);
		mIndicatorLineWidth = ta.getDimensionPixelOffset(com.elbevex.plice.R.styleable.PagerIndicatorView_indicator_line_width, mIndicatorLineWidth);
		mIndicatorLineHeight = ta.getDimensionPixelOffset(com.elbevex.plice.R.styleable.PagerIndicatorView_indicator_line_height, mIndicatorLineHeight);
		mIndicatorPadding = ta.getDimensionPixelOffset(com.elbevex.plice.R.styleable.PagerIndicatorView_indicator_padding, mIndicatorPadding);
		ta.recycle();
		init();
	}

	/**
	 * 设置指示符个数
	 * 
	 * @param pager
	 *            指示符个数
	 */
	public void setPager(int pager) {
		this.mPager = pager;
		// The count changes the measured width, so a new layout pass is needed rather than only a
		// redraw.
		requestLayout();
	}

	/**
	 * 设置当前指示符（用来控制变色）
	 * 
	 * @param index
	 *            当前指示符（用来控制变色）
	 */
	public void setIndex(int index) {
		this.mIndex = index;
		invalidate();
	}

	/**
	 * 设置指示符样式
	 * 
	 * @param style
	 *            指示符样式（0为点，1为线）
	 */
	public void setStyle(int style) {
		this.mStyle = style;
		requestLayout();
	}

	/**
	 * 指示符之间的margin参数
	 * 
	 * @param padding
	 *            指示符之间的margin参数
	 */
	public void setIndicatorPadding(int padding) {
		this.mIndicatorPadding = padding;
		requestLayout();
	}

	/**
	 * 设置指示点半径 （style为点时显示）
	 * 
	 * @param radius
	 *            指示点半径 （style为点时显示）
	 */
	public void setIndicatorPointRadius(int radius) {
		this.mIndicatorPointRadius = radius;
		requestLayout();
	}

	/**
	 * 设置指示线的宽（style为线时显示）
	 * 
	 * @param width
	 *            指示线的宽（style为线时显示）
	 */
	public void setIndicatorLineWidth(int width) {
		this.mIndicatorLineWidth = width;
		requestLayout();
	}

	/**
	 * 设置指示线的高（style为线时显示）
	 * 
	 * @param height
	 *            指示线的高（style为线时显示）
	 */
	public void setIndicatorLineHeight(int height) {
		this.mIndicatorLineHeight = height;
		requestLayout();
	}

	/**
	 * 设置未选中指示符颜色（灰色）
	 * 
	 * @param color
	 *            未选中指示符颜色（灰色）
	 */
	public void setColorHint(int color) {
		this.mColorHint = color;
		invalidate();
	}

	/**
	 * 设置选中指示符颜色
	 * 
	 * @param color
	 *            选中指示符颜色
	 */
	public void setColorLight(int color) {
		this.mColorLight = color;
		invalidate();
	}

	private void init() {
		// 将绘制操作保存在离屏缓存中
		setLayerType(LAYER_TYPE_SOFTWARE, null);
		mPaint.setDither(true);
		mPaint.setAntiAlias(true);
		mPaint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// EXACTLY keeps the parent's height; AT_MOST and UNSPECIFIED both take the intrinsic
		// height, and the width spec is ignored entirely.
		int h = heightMode == MeasureSpec.EXACTLY ? height : getMinDrawHeight();
		setMeasuredDimension(getMinDrawWidth(), h);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < mPager; i++) {
			if (mIndex == i) {
				mPaint.setColor(mColorLight);
			} else {
				mPaint.setColor(mColorHint);
			}
			if (mStyle == 0) {
				// Circle centers step by one diameter plus padding: radius 9, padding 36, i 2
				// gives start + 9 + 54*2 = start + 117; y is half the view height.
				canvas.drawCircle(mStartPosition + mIndicatorPointRadius + ((mIndicatorPointRadius << 1) + mIndicatorPadding) * i, getHeight() >> 1,
						mIndicatorPointRadius, mPaint);
			} else {
				// Bars fill the whole view height, so mIndicatorLineHeight only matters through
				// measurement; width 27, padding 36, i 1 spans start+63 to start+90.
				canvas.drawRect(mStartPosition + ((mIndicatorLineWidth + mIndicatorPadding) * i),
						0,
						mStartPosition + ((mIndicatorLineWidth + mIndicatorPadding) * i) + mIndicatorLineWidth,
						getHeight(), mPaint);
			}
		}
	}

	/**
	 * 获取整个View的最小宽度
	 */
	private int getMinDrawWidth() {
		// 每个指示符需要的宽度+指示符直接的margin的宽度
		int w = mStyle == 0 ? ((mIndicatorPointRadius << 1) * mPager + (mPager - 1) * mIndicatorPadding) : (mIndicatorLineWidth * mPager + (mPager - 1) * mIndicatorPadding);
		// With mPager 0 the formula yields -padding, which the clamp turns into 0; three circles
		// of radius 9 with padding 36 need 54 + 72 = 126.
		return Math.max(w, 0);
	}

	/**
	 * 获取整个View的最小高度
	 */
	private int getMinDrawHeight() {
		// Diameter for circles, the configured line height for bars.
		return mStyle == 0 ? (mIndicatorPointRadius << 1) : mIndicatorLineHeight;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Centers the row: width 200 and content 126 give 37; a narrower view gives a negative
		// start, so the row overflows roughly evenly on both sides.
		mStartPosition = (w - getMinDrawWidth()) >> 1;
	}

	/**
	 * 对外暴露设置选项位置
	 * 
	 * @param pageNumber
	 *            选择位置
	 */
	public void onPageSelected(int pageNumber) {
		// Passes the page number straight through as the highlighted index, without wrapping or
		// bounds checks.
		setIndex(pageNumber);
	}
}
