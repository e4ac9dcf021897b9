/*
 * Welcome screen. It records that the splash has been shown, then fills a banner with three fixed
 * welcome images, loaded through Glide into rounded image views, and ties a page indicator to the
 * banner. Auto-play is stopped so the user pages by hand, and the indicator hides on the last
 * page. A click enters the app only from that last page. enter then sends a saved user with a
 * network connection to the main screen and everyone else to login.
 */
package com.elbevex.plice.module.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.NetworkUtils;
import com.elbevex.plice.utils.SharedPreferenceUtils;
import com.elbevex.plice.view.jbanner.Indicator;
import com.elbevex.plice.view.jbanner.JBanner;
import com.elbevex.plice.view.jbanner.PagerIndicatorView;
import com.elbevex.plice.widget.image.GlideApp;
import com.elbevex.plice.widget.toast.ToastManager;
import com.elbevex.plice.widget.view.shapeimage.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends MVPActivity<CommonPresenter> {

  JBanner bannerView_2;
  PagerIndicatorView bannerIndicatorView;

  @Override
  protected int layoutId() {
    return R.layout.activity_splash;
  }

  @Override
  protected void onContentViewSet(Bundle savedInstanceState) {
    // The flag is written as soon as the screen opens, before any page has been seen.
    SharedPreferenceUtils.putBoolean("FIRST_SHOW_SPLASH", false);
    final List<Integer> imageList = new ArrayList<>();
    imageList.add(R.mipmap.welcomenew1);
    imageList.add(R.mipmap.welcomenew2);
    imageList.add(R.mipmap.welcomenew3);
    // The listener is set before loadBanner hands over the list, so each page loads its image from
    // imageList by position.
    bannerView_2.setOnJBannerListener(
            new JBanner.OnJBannerListener() {
              @Override
              public void onBannerLoad(final RoundImageView imageView, int position) {
                imageView.setRadius(10);
                GlideApp.with(SplashActivity.this)
                        .load(imageList.get(position))
                        .centerCrop()
                        .into(imageView);
              }

              @Override
              public void onBannerClick(int position) {
              }
            });
    loadBanner(imageList);
  }
  private void loadBanner(List<Integer> data) {
    bannerView_2.addIndicator(new Indicator() {
      @Override
      public void onPageScrolled(int position, float positionOffset) {

      }

      @Override
      public void onPageSelected(int position) {
        if (bannerIndicatorView != null) {
          bannerIndicatorView.onPageSelected(position);
          // The indicator is hidden on the last welcome page
          if (position == 2) {
            bannerIndicatorView.setVisibility(View.INVISIBLE);
          } else {
            bannerIndicatorView.setVisibility(View.VISIBLE);
          }
        }
      }
    });
    bannerView_2.setBannerList(data);
    // The indicator gets the page count, which is three here.
    bannerIndicatorView.setPager(data.size());
    // Auto-play is stopped last, after the list is in place.
    bannerView_2.stopAutoPlay();
  }

  void onClick() {
    // Only the last welcome page leads on into the app
    if (bannerView_2.getListPosition() == 2) {
      enter(this);
    }
  }

  /** On into the app: the login screen, or the main screen for a saved user. */
  static void enter(Activity activity) {
      // Package-visible and static so that it works for any activity, and every branch finishes
      // the activity passed in.
      if (App.user == null) {
        IntentUtils.gotoActivity(activity, LoginActivity.class,false);
        activity.finish();
      } else {
        App.initToken();
        // When there is no connection, the token and the user data are both dropped before the
        // login screen opens.
        if (NetworkUtils.isConnected()) {
          IntentUtils.gotoActivity(activity, MainActivity.class, true);
          activity.finish();
        } else {
          App.TOKEN = null;
          App.clearUserData();
          IntentUtils.gotoActivity(activity, LoginActivity.class,false);
          ToastManager.getInstance().show("请检查网络");
          activity.finish();
        }
      }
  }
}
