package com.elbevex.plice.view.jbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbevex.plice.widget.view.shapeimage.RoundImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Looping image banner. With more than one item the pager holds the items plus a copy of the last
 * one in front and of the first one behind (page 1 is the first item, see {@link JUtils#findRealPosition});
 * reaching a copy jumps back to the item it copies. The listener loads each page's image.
 */
public class JBanner extends ViewPager {

  private static final int AUTO_PLAY_DELAY = 3000;
  private static final int SCROLL_DURATION = 800;

  private final List<Indicator> indicators = new ArrayList<>();
  private OnJBannerListener onJBannerListener;
  private int count;
  private boolean autoPlay;

  private final Runnable autoPlayTask = new Runnable() {
    @Override
    public void run() {
      if (autoPlay && count > 1) {
        setCurrentItem(getCurrentItem() + 1, true);
        postDelayed(this, AUTO_PLAY_DELAY);
      }
    }
  };

  public JBanner(Context context) {
    this(context, null);
  }

  public JBanner(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSlowScroller(context);
    addOnPageChangeListener(new OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int real = toRealPosition(position);
        for (Indicator indicator : indicators) {
          indicator.onPageScrolled(real, positionOffset);
        }
      }

      @Override
      public void onPageSelected(int position) {
        int real = toRealPosition(position);
        for (Indicator indicator : indicators) {
          indicator.onPageSelected(real);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
        if (state == SCROLL_STATE_IDLE && count > 1) {
          // Leave the copies at both ends for the items they copy
          int current = getCurrentItem();
          if (current == 0) {
            setCurrentItem(count, false);
          } else if (current == count + 1) {
            setCurrentItem(1, false);
          }
        }
      }
    });
  }

  /**
   * Slows the page change animation down with {@link JScroller}.
   */
  private void setSlowScroller(Context context) {
    try {
      Field field = ViewPager.class.getDeclaredField("mScroller");
      field.setAccessible(true);
      JScroller scroller = new JScroller(context);
      scroller.setDuring(SCROLL_DURATION);
      field.set(this, scroller);
    } catch (Exception ignored) {
      // Keep the default scroller
    }
  }

  public void setOnJBannerListener(OnJBannerListener listener) {
    onJBannerListener = listener;
  }

  public void addIndicator(Indicator indicator) {
    indicators.add(indicator);
  }

  /**
   * Shows one page per item of {@code list}; the listener loads each page by its position in the list.
   */
  public void setBannerList(List<?> list) {
    count = list == null ? 0 : list.size();
    setAdapter(new BannerAdapter());
    if (count > 1) {
      setCurrentItem(1, false);
    }
    for (Indicator indicator : indicators) {
      indicator.onPageSelected(0);
    }
  }

  /**
   * @param autoPlay whether the banner turns its pages by itself
   */
  public void startAutoPlay(boolean autoPlay) {
    this.autoPlay = autoPlay;
    removeCallbacks(autoPlayTask);
    if (autoPlay) {
      postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
    }
  }

  public void stopAutoPlay() {
    autoPlay = false;
    removeCallbacks(autoPlayTask);
  }

  /**
   * @return position of the shown item in the list
   */
  public int getListPosition() {
    return toRealPosition(getCurrentItem());
  }

  private int toRealPosition(int position) {
    return count > 1 ? JUtils.findRealPosition(count, position) : position;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (autoPlay) {
      // Hold the pages still while a finger is on the banner
      int action = ev.getActionMasked();
      if (action == MotionEvent.ACTION_DOWN) {
        removeCallbacks(autoPlayTask);
      } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (autoPlay) {
      removeCallbacks(autoPlayTask);
      postDelayed(autoPlayTask, AUTO_PLAY_DELAY);
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    removeCallbacks(autoPlayTask);
    super.onDetachedFromWindow();
  }

  private class BannerAdapter extends PagerAdapter {

    @Override
    public int getCount() {
      return count > 1 ? count + 2 : count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      final int real = toRealPosition(position);
      RoundImageView imageView = new RoundImageView(container.getContext());
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
      imageView.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          if (onJBannerListener != null) {
            onJBannerListener.onBannerClick(real);
          }
        }
      });
      container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      if (onJBannerListener != null) {
        onJBannerListener.onBannerLoad(imageView, real);
      }
      return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }
  }

  public interface OnJBannerListener {
    void onBannerLoad(RoundImageView img, int position);

    void onBannerClick(int position);
  }
}
