/*
 * Runs widgets on a bare Activity under Robolectric, away from the app's screens. It covers a
 * sticky-header decoration drawn over an empty list, a FitItemViewPager measured twice with one
 * page, and the crop URL built from an image view's size. The measure helper gives every view an
 * exact 400×400 measure and layout before it is drawn or its size is read.
 */
package com.elbevex.plice.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevex.plice.widget.image.GlideUtils;
import com.elbevex.plice.widget.recycler.StickyDecoration;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.view.FitItemViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Widgets on plain input that no screen run brings to them. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  /**
   * JUnit makes a new instance for each test, so each test gets a fresh activity.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

  private static void measure(View view) {
    int spec = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
    view.measure(spec, spec);
    view.layout(0, 0, 400, 400);
  }

  @Test
  public void anEmptyListWithStickyHeadersDraws() {
    RecyclerView list = new RecyclerView(activity);
    list.setLayoutManager(new LinearLayoutManager(activity));
    list.setAdapter(new FasterAdapter.Builder<String>().build());
    list.addItemDecoration(new StickyDecoration(1, 2, 1, Color.GRAY));
    activity.setContentView(list);
    measure(list);
    // The test passes as long as drawing an adapter with no items throws nothing.
    list.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
  }

  @Test
  public void aFitItemViewPagerKeepsOneViewForItsPage() {
    FitItemViewPager pager = new FitItemViewPager(activity);
    pager.setAdapter(new PagerAdapter() {
      @Override
      public int getCount() {
        return 1;
      }

      @Override
      public boolean isViewFromObject(View view, Object object) {
        // The page view serves as its own key, so only identity needs to match.
        return view == object;
      }

      @Override
      public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(container.getContext());
        page.setText("page");
        container.addView(page);
        return page;
      }

      @Override
      public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
      }
    });
    activity.setContentView(pager);
    measure(pager);
    // A second measure must not add another page view, which the child count confirms.
    measure(pager);
    assertEquals(1, pager.getChildCount());
  }

  @Test
  public void anImageThatMatchesItsParentIsCroppedToItsMeasuredSize() {
    ImageView image = new ImageView(activity);
    image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    measure(image);
    // After the 400×400 layout, the crop size in the URL comes from the measured width and height.
    assertEquals("a.png?imageMogr2/crop/400x400/quality/100!", GlideUtils.getCropUrl("a.png", image));
  }
}
