/*
 * Stand-in for com.flyco.tablayout.SlidingTabLayout (FlycoTabLayout, not served by any registry).
 * A row of tabs titled from the ViewPager's page titles: a click on a tab shows its page, and the selected tab
 * (highlighted and underlined) follows the pager.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

  /**
   * Tab and indicator colours are fixed here; the real layout reads them, with sizes and indicator
   * style, from its tl_ XML attributes.
   */
  private static final int SELECTED_COLOR = Color.parseColor("#3F7CF6");
  private static final int UNSELECTED_COLOR = Color.parseColor("#666666");

  private final LinearLayout tabsContainer;
  private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final float density;
  private ViewPager viewPager;
  private int currentTab;

  public SlidingTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setFillViewport(true);
    setHorizontalScrollBarEnabled(false);
    setWillNotDraw(false);
    density = context.getResources().getDisplayMetrics().density;
    tabsContainer = new LinearLayout(context);
    tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
    addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    indicatorPaint.setColor(SELECTED_COLOR);
  }

  public void setViewPager(ViewPager vp) {
    if (vp == null || vp.getAdapter() == null) {
      throw new IllegalStateException("ViewPager or ViewPager adapter can not be NULL !");
    }
    if (viewPager != null) {
      viewPager.removeOnPageChangeListener(this);
    }
    viewPager = vp;
    viewPager.addOnPageChangeListener(this);
    notifyDataSetChanged();
  }

  private void notifyDataSetChanged() {
    tabsContainer.removeAllViews();
    PagerAdapter adapter = viewPager.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++) {
      CharSequence title = adapter.getPageTitle(i);
      TextView tab = new TextView(getContext());
      tab.setText(title == null ? "" : title);
      tab.setGravity(Gravity.CENTER);
      tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      tab.setPadding((int) (10 * density), 0, (int) (10 * density), 0);
      final int position = i;
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
          }
        }
      });
      tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }
    currentTab = viewPager.getCurrentItem();
    updateTabSelection();
  }

  private void updateTabSelection() {
    for (int i = 0; i < tabsContainer.getChildCount(); i++) {
      TextView tab = (TextView) tabsContainer.getChildAt(i);
      boolean selected = i == currentTab;
      tab.setSelected(selected);
      tab.setTextColor(selected ? SELECTED_COLOR : UNSELECTED_COLOR);
    }
    invalidate();
  }

  /**
   * This is empty here, so the indicator jumps when a page is selected; the real layout moves the
   * indicator along with the swipe offset.
   */
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
  }

  @Override
  public void onPageSelected(int position) {
    currentTab = position;
    updateTabSelection();
    View tab = tabsContainer.getChildAt(position);
    if (tab != null) {
      smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    View tab = tabsContainer.getChildAt(currentTab);
    if (tab == null) {
      return;
    }
    float indicatorWidth = Math.min(tab.getWidth(), 20 * density);
    float left = tab.getLeft() + (tab.getWidth() - indicatorWidth) / 2;
    float height = 2 * density;
    canvas.drawRect(left, getHeight() - height, left + indicatorWidth, getHeight(), indicatorPaint);
  }
}
