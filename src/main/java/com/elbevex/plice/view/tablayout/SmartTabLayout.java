/*
 * Builds a scrolling row of text tabs from a ViewPager's adapter and keeps the row in step with
 * the pager. A listener on the pager passes each scroll position to the inner TabStrip, which
 * draws an indicator line sliding between tab centres. The same listener scrolls this view so the
 * current tab stays near the middle. Page selection marks the matching tab selected, which
 * switches its text colour. Tabs are built only in setViewPager, so the pager needs its adapter
 * before that call.
 */
package com.elbevex.plice.view.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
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

/**
 * Tab strip for a ViewPager: one tab per page, titled with the adapter's page title.
 * The selected tab and the indicator line under it follow the pager; clicking a tab selects its page.
 */
public class SmartTabLayout extends HorizontalScrollView {

  private static final int COLOR_SELECTED = Color.parseColor("#3B7CFF");
  private static final int COLOR_NORMAL = Color.parseColor("#666666");

  private final TabStrip tabStrip;
  private final int tabPadding;
  private ViewPager viewPager;
  private final PageListener pageListener = new PageListener();

  public SmartTabLayout(Context context) {
    this(context, null);
  }

  public SmartTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SmartTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setHorizontalScrollBarEnabled(false);
    setFillViewport(true);
    tabPadding = dp(16);
    tabStrip = new TabStrip(context);
    addView(tabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setViewPager(ViewPager viewPager) {
    // Detaches from the old pager first; otherwise the old pager would keep driving this strip
    // after the switch.
    if (this.viewPager != null) {
      this.viewPager.removeOnPageChangeListener(pageListener);
    }
    this.viewPager = viewPager;
    tabStrip.removeAllViews();
    // With no pager or no adapter, the strip stays empty and no listener is added.
    if (viewPager == null || viewPager.getAdapter() == null) {
      return;
    }
    viewPager.addOnPageChangeListener(pageListener);
    populateTabs(viewPager.getAdapter());
  }

  private void populateTabs(PagerAdapter adapter) {
    // The selected state comes first because the first matching state set wins; the empty set
    // matches every other state.
    ColorStateList textColors = new ColorStateList(
        new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
        new int[]{COLOR_SELECTED, COLOR_NORMAL});
    for (int i = 0; i < adapter.getCount(); i++) {
      final int position = i;
      TextView tab = new TextView(getContext());
      tab.setGravity(Gravity.CENTER);
      tab.setSingleLine();
      tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
      tab.setTextColor(textColors);
      tab.setPadding(tabPadding, 0, tabPadding, 0);
      tab.setText(adapter.getPageTitle(i));
      tab.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          viewPager.setCurrentItem(position);
        }
      });
      // Weight 1 shares any leftover width equally among the tabs when they fit. With fillViewport
      // the strip is at least as wide as this view; when the tabs do not fit, it is wider and
      // scrolls.
      tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
    }
    // Places the indicator and the selection on the pager's current page right away, rather than
    // waiting for the pager to move.
    int current = viewPager.getCurrentItem();
    tabStrip.onScrolled(current, 0);
    selectTab(current);
  }

  private void selectTab(int position) {
    for (int i = 0; i < tabStrip.getChildCount(); i++) {
      tabStrip.getChildAt(i).setSelected(i == position);
    }
  }

  /**
   * Example: a tab with left 200 px and width 100, offset 0.5 and view width 400 gives x = 200 +
   * 50 + 50 - 200 = 100, so the point halfway to the next tab sits at the middle.
   */
  private void scrollToTab(int position, float offset) {
    View tab = tabStrip.getChildAt(position);
    if (tab == null) {
      return;
    }
    // Keep the selected tab centred as far as the strip allows
    int x = tab.getLeft() + (int) (offset * tab.getWidth()) + tab.getWidth() / 2 - getWidth() / 2;
    scrollTo(Math.max(0, x), 0);
  }

  private int dp(float value) {
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
  }

  private class PageListener implements ViewPager.OnPageChangeListener {
    private int scrollState;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      tabStrip.onScrolled(position, positionOffset);
      scrollToTab(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
      // During a drag or settle, onPageScrolled already moves the indicator and the scroll, so
      // they are placed here only when the state is idle.
      if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
        tabStrip.onScrolled(position, 0);
        scrollToTab(position, 0);
      }
      selectTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
      scrollState = state;
    }
  }

  /**
   * The row of tabs, drawing the indicator line under the selected one.
   */
  private class TabStrip extends LinearLayout {
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int indicatorHeight = dp(2);
    private final int indicatorWidth = dp(24);
    private int position;
    private float offset;

    TabStrip(Context context) {
      super(context);
      setOrientation(HORIZONTAL);
      // A LinearLayout skips drawing by default, so without this call onDraw would not run and no
      // indicator would show.
      setWillNotDraw(false);
      indicatorPaint.setColor(COLOR_SELECTED);
    }

    void onScrolled(int position, float offset) {
      this.position = position;
      this.offset = offset;
      // Redraws so the indicator follows each scroll step.
      invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
      super.onDraw(canvas);
      View tab = getChildAt(position);
      if (tab == null) {
        return;
      }
      // Example: tab centres at 50 and 150 with offset 0.25 give 50 + 100 × 0.25 = 75. The line is
      // indicatorWidth wide, centred there, and indicatorHeight tall along the bottom edge.
      float center = (tab.getLeft() + tab.getRight()) / 2f;
      View next = getChildAt(position + 1);
      if (next != null && offset > 0) {
        float nextCenter = (next.getLeft() + next.getRight()) / 2f;
        center += (nextCenter - center) * offset;
      }
      canvas.drawRect(center - indicatorWidth / 2f, getHeight() - indicatorHeight,
          center + indicatorWidth / 2f, getHeight(), indicatorPaint);
    }
  }
}
