package com.elbevex.plice.module.common;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elbevex.plice.App;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.NetworkUtils;
import com.elbevex.plice.utils.SharedPreferenceUtils;
import com.elbevex.plice.widget.toast.ToastManager;

/**
 * 启动页：首次启动进入引导页，否则进入登录或首页
 */
public class WelcomeActivity extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (SharedPreferenceUtils.getBoolean("FIRST_SHOW_SPLASH", true)) {
      IntentUtils.gotoActivity(this, SplashActivity.class, false);
    } else if (App.user == null) {
      IntentUtils.gotoActivity(this, LoginActivity.class, false);
    } else {
      App.initToken();
      if (NetworkUtils.isConnected()) {
        IntentUtils.gotoActivity(this, MainActivity.class, true);
      } else {
        App.TOKEN = null;
        App.clearUserData();
        IntentUtils.gotoActivity(this, LoginActivity.class, false);
        ToastManager.getInstance().show("请检查网络");
      }
    }
    finish();
  }
}
