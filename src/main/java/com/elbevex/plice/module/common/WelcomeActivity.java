/*
 * Picks the first screen at launch from a stored boolean flag.
 */
package com.elbevex.plice.module.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.SharedPreferenceUtils;

/**
 * 启动页：首次启动进入引导页，否则进入登录或首页
 */
public class WelcomeActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // 首次启动先看引导页（SplashActivity写入FIRST_SHOW_SPLASH=false），之后直接进入
    if (SharedPreferenceUtils.getBoolean("FIRST_SHOW_SPLASH", true)) {
      IntentUtils.gotoActivity(this, SplashActivity.class, false);
      finish();
    } else {
      SplashActivity.enter(this);
    }
  }
}
