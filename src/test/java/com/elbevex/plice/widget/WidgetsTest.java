package com.elbevex.plice.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elbevex.plice.widget.recycler.StickyDecoration;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Widgets that no screen uses yet, on plain input. */
@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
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
    list.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
  }
}
