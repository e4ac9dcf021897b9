/*
 * Walks the app's start path, from WelcomeActivity through the SplashActivity guide to
 * LoginActivity, and drives login. The tests also cover a restart, field validation, prefilled
 * credentials, a failing update check, a restored screen and an expired session. startToLogin
 * checks that enter does nothing on the first guide page, moves the banner two pages on, and only
 * then reaches login. logIn builds on it by typing the first user's phone and password, ticking
 * the agreement and logging in, and the other test classes open their screens through it.
 */
package com.elbevex.plice.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.elbevex.plice.App;
import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.dialog.UpdateDialog;
import com.elbevex.plice.utils.SharedPreferenceUtils;
import com.elbevex.plice.view.jbanner.JBanner;
import com.elbevex.plice.widget.view.input.RoundInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Start, log-in and session expiry. */
public class StartAndLoginTest extends JobTest {

  static LoginActivity startToLogin() {
    WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    SplashActivity splash = next(welcome, SplashActivity.class);
    JBanner banner = splash.findViewById(R.id.banner_view_2);
    click(splash, R.id.btn_enter);
    assertNull("only the last guide page leads on", shadowOf(splash).peekNextStartedActivity());
    // The move is made relative to the current item, and getListPosition then confirms that the
    // list index landed on 2.
    banner.setCurrentItem(banner.getCurrentItem() + 2, false);
    assertEquals(2, banner.getListPosition());
    click(splash, R.id.btn_enter);
    return next(splash, LoginActivity.class);
  }

  static void type(LoginActivity login, String phone, String password) {
    ((RoundInputLayout) login.findViewById(R.id.et_phone)).getEdit().setText(phone);
    ((RoundInputLayout) login.findViewById(R.id.et_psd)).getEdit().setText(password);
  }

  /** Starts at the launcher, passes the guide and logs in as the data file's first user. */
  public static MainActivity logIn() {
    LoginActivity login = startToLogin();
    type(login, "13800000000", "123456");
    click(login, R.id.img_check);
    click(login, R.id.btn_login);
    return awaitNext(login, MainActivity.class);
  }

  @Test
  public void firstRunShowsTheGuideThenLoginThenASecondStartGoesStraightToMain() {
    MainActivity main = logIn();
    assertNotNull(App.user);
    assertNotNull(App.TOKEN);
    waitUntil(() -> "张建国".equals(App.user.getNickname()) && "13800000000".equals(App.user.getPhone()));

    // Clearing App.user and running onCreate again shows that the user is rebuilt at start-up and
    // is not carried over in memory.
    App.user = null;
    app().onCreate();
    assertEquals("张建国", App.user.getNickname());
    WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    // With a user present, a second start goes from WelcomeActivity to MainActivity and skips the
    // guide and login.
    next(again, MainActivity.class);
  }

  @Test
  public void loginChecksTheAgreementTheFieldsAndTheServersAnswer() {
    LoginActivity login = startToLogin();
    type(login, "13800000000", "123456");
    // The checks run in a fixed order: agreement, then both fields empty, then phone empty, then
    // password; each toast below shows which check stopped the attempt.
    click(login, R.id.btn_login);
    assertEquals("请阅读并同意相关协议", lastToast());

    click(login, R.id.img_check);
    type(login, "", "");
    click(login, R.id.btn_login);
    assertEquals("请输入登录账号和密码", lastToast());
    type(login, "", "123456");
    click(login, R.id.btn_login);
    assertEquals("请输入登录账号", lastToast());
    // A five-character password is refused locally, while the six-character "123456" passes this
    // check.
    type(login, "13800000000", "12345");
    click(login, R.id.btn_login);
    assertEquals("请输入正确的密码", lastToast());

    type(login, "13800000000", "654321");
    click(login, R.id.btn_login);
    // "654321" passes every local check and reaches the server, whose rejection arrives later, so
    // the test waits for the toast.
    waitUntil(() -> "账号或密码错误".equals(lastToast()));
    assertFalse(login.isFinishing());
    assertNull(App.user);
  }

  @Test
  public void savedCredentialsArePrefilled() {
    logIn();
    LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    // The phone saved at the earlier login fills the phone field of a freshly built login screen.
    assertEquals("13800000000", ((RoundInputLayout) login.findViewById(R.id.et_phone)).getContentText().toString());
    // the password is never kept on the phone
    assertEquals("", SharedPreferenceUtils.getString("user_login_pwd", ""));
    assertEquals("", ((RoundInputLayout) login.findViewById(R.id.et_psd)).getContentText().toString());
  }

  @Test
  public void aFailedUpdateCheckLeavesTheMainScreenWorking() {
    // The "version" endpoint is taken down, so the update check that runs after login fails.
    server.takeDown("version");
    MainActivity main = logIn();
    waitUntil(() -> "张建国".equals(App.user.getNickname()));
    // The test waits one second of wall-clock time so the failed check can finish before the
    // screen is inspected.
    long settled = System.currentTimeMillis() + 1000;
    waitUntil(() -> System.currentTimeMillis() > settled);
    assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);
    assertFalse(main.isFinishing());
  }

  @Test
  public void aScreenRestoredAfterTheProcessDiedRestartsTheAppInANewTask() {
    // Creating the activity with a non-null Bundle makes it behave as if restored after the
    // process died.
    LoginActivity restored = Robolectric.buildActivity(LoginActivity.class).create(new Bundle()).get();
    Intent welcome = shadowOf(restored).getNextStartedActivity();
    assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
    // assertEquals on the whole flag set means that no flags other than NEW_TASK and CLEAR_TASK
    // are set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, welcome.getFlags());
    assertTrue(restored.isFinishing());
  }

  @Test
  public void anExpiredSessionLeadsBackToLogin() {
    MainActivity main = logIn();
    waitUntil(() -> "张建国".equals(App.user.getNickname()));
    // Sessions are expired after login succeeded, so the next user request made by MainActivity
    // fails.
    server.expireSessions();
    main.recreate();
    // MainActivity asks for the user again; the server answers 1001
    MainActivity fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The failed request clears App.user before the login screen opens.
    waitUntil(() -> App.user == null);
    LoginActivity login = awaitNext(fresh, LoginActivity.class);
    assertTrue(login.findViewById(R.id.btn_login).isShown());
  }
}
