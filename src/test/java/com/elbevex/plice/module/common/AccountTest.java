package com.elbevex.plice.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.App;
import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.fragment.MineFragment;
import com.elbevex.plice.module.user.MineSkillActivity;
import com.elbevex.plice.widget.view.input.RoundInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Password, profile, settings and account. */
public class AccountTest extends JobTest {

  private static MineFragment mine(MainActivity main) {
    // The profile arrives after login on a background thread, so the tab is opened only once the
    // user's nickname has been loaded.
    waitUntil(() -> "张建国".equals(App.user.getNickname()));
    click(main, R.id.btn_mine);
    for (Fragment f : main.getSupportFragmentManager().getFragments()) {
      if (f instanceof MineFragment) return (MineFragment) f;
    }
    throw new AssertionError("no MineFragment");
  }

  private static SetActivity settings() {
    MainActivity main = StartAndLoginTest.logIn();
    click(mine(main).getView().findViewById(R.id.tv_set_info));
    return next(main, SetActivity.class);
  }

  private static void type(Activity a, int id, String text) {
    ((TextView) a.findViewById(id)).setText(text);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Logs in from a login screen; returns the main screen or null when the login failed. */
  private static MainActivity logInAs(LoginActivity login, String account, String password) {
    StartAndLoginTest.type(login, account, password);
    // The login only proceeds with this box selected, so it is ticked unless it already is.
    if (!login.findViewById(R.id.img_check).isSelected()) click(login, R.id.img_check);
    String before = lastToast();
    click(login, R.id.btn_login);
    // The wait ends on either outcome: a started screen means success, a new toast means the
    // server refused.
    waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null || lastToast() != before);
    return shadowOf(login).peekNextStartedActivity() == null ? null : next(login, MainActivity.class);
  }

  /** The server's answer to a call made with that session token. */
  private static JsonObject post(String path, String token) {
    // Sent outside the app with a plain client, so the answer shows the server's view of that
    // token whatever the app has cleared.
    Request request = new Request.Builder().url(System.getProperty("plice.api.base") + path).header("token", token)
        .post(RequestBody.create(MediaType.get("application/json"), "{}")).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      return new JsonParser().parse(response.body().string()).getAsJsonObject();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private static void confirm(int buttonId) {
    // Dialogs here are shown by the screen itself, so the latest dialog is the one just opened by
    // the click.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    click(dialog.findViewById(buttonId));
  }

  // ---------------------------------------------------------------- settings and account

  @Test
  public void changingThePhoneTakesTheSmsCodeAndLogsOut() {
    SetActivity set = settings();
    click(set, R.id.tv_phone);
    ModifyPhoneActivity modify = next(set, ModifyPhoneActivity.class);
    assertEquals("13800000000", text(modify, R.id.tv_phone));
    type(modify, R.id.et_phone, "13900000009");
    click(modify, R.id.tv_get_code);
    TextView getCode = modify.findViewById(R.id.tv_get_code);
    // The countdown label appears only after the server has accepted the request, so waiting for
    // it shows the code was sent.
    waitUntil(() -> "60s".equals(getCode.getText().toString()));
    assertFalse(getCode.isEnabled());

    type(modify, R.id.et_msg, server.lastSmsCode("13900000009"));
    click(modify, R.id.btn_login);
    LoginActivity login = awaitNext(modify, LoginActivity.class);
    assertEquals("修改成功", lastToast());
    assertTrue(modify.isFinishing());
    // After a phone change the session ends, so the app's user is cleared before the login screen
    // shows.
    assertNull(App.user);
    // The password is unchanged, so the new number logs in with the old one.
    MainActivity main = logInAs(login, "13900000009", "123456");
    waitUntil(() -> "13900000009".equals(App.user.getPhone()));
    assertEquals("13900000009", ((TextView) mine(main).getView().findViewById(R.id.tv_phone)).getText().toString());
  }

  @Test
  public void phoneChangeChecksTheNumberTheCodeAndCountsDown() {
    TestScheduler clock = new TestScheduler();
    // Every computation-scheduler timer, the countdown included, now runs on this clock, which
    // moves only when the test advances it.
    RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    try {
      SetActivity set = settings();
      click(set, R.id.tv_phone);
      ModifyPhoneActivity modify = next(set, ModifyPhoneActivity.class);
      TextView getCode = modify.findViewById(R.id.tv_get_code);
      click(getCode);
      // The checks run in order: empty field, malformed number (7 digits), number already taken
      // (the server's answer), then a number not starting with 1.
      assertEquals("请输入手机号", lastToast());
      type(modify, R.id.et_phone, "1390000");
      click(getCode);
      assertEquals("请输入正确的手机号", lastToast());
      type(modify, R.id.et_phone, "13800000001");
      click(getCode);
      waitUntil(() -> "该手机号已被使用".equals(lastToast()));
      type(modify, R.id.et_phone, "23900000009");
      click(getCode);
      waitUntil(() -> "请输入正确的手机号".equals(lastToast()) && getCode.isEnabled());

      type(modify, R.id.et_phone, "13900000009");
      click(getCode);
      waitUntil(() -> {
        // triggerActions runs the countdown's first tick at time zero, which shows 60s; without it
        // the label would never change.
        clock.triggerActions();
        return "60s".equals(getCode.getText().toString());
      });
      clock.advanceTimeBy(30, TimeUnit.SECONDS);
      // Thirty seconds on, the label reads 60 − 30 = 30s while the button stays disabled.
      waitUntil(() -> "30s".equals(getCode.getText().toString()));
      assertFalse(getCode.isEnabled());
      // 30 + 31 = 61 seconds have now passed, beyond the 60 of the countdown, so the button is
      // enabled again and the label reset.
      clock.advanceTimeBy(31, TimeUnit.SECONDS);
      waitUntil(() -> getCode.isEnabled());
      assertEquals("获取验证码", getCode.getText().toString());

      click(modify, R.id.btn_login);
      assertEquals("请输入手机号和验证码", lastToast());
      type(modify, R.id.et_msg, "1234");
      click(modify, R.id.btn_login);
      // Four digits fail the local length check; six wrong digits reach the server and come back
      // as a wrong-code error.
      assertEquals("请输入正确的验证码", lastToast());
      type(modify, R.id.et_msg, "654321");
      click(modify, R.id.btn_login);
      waitUntil(() -> "验证码错误".equals(lastToast()));
      assertFalse(modify.isFinishing());
      // A failed confirmation leaves both the screen and the stored phone number as they were.
      assertEquals("13800000000", App.user.getPhone());
    } finally {
      // Put back in finally so a failing assertion cannot leave later tests on the frozen clock.
      RxJavaPlugins.setComputationSchedulerHandler(null);
    }
  }

  @Test
  public void logOutEndsTheSessionOnTheServerAndLandsOnLogin() {
    SetActivity set = settings();
    String token = App.TOKEN;
    // Code 0 proves the token is live before logout.
    assertEquals(0, post("home/info", token).get("code").getAsInt());
    click(set, R.id.log_out);
    LoginActivity login = awaitNext(set, LoginActivity.class);
    assertTrue(set.isFinishing());
    assertNull(App.user);
    // The logout call is asynchronous, so this polls until the server rejects the old token with
    // 1001.
    waitUntil(() -> post("home/info", token).get("code").getAsInt() == 1001); // the logout went with its token
    assertTrue(login.findViewById(R.id.btn_login).isShown());
  }

  @Test
  public void deletingTheAccountAsksFirstAndTheUserCanNoLongerLogIn() {
    SetActivity set = settings();
    click(set, R.id.del_account);
    // Cancel must close the dialog without deleting anything or leaving settings.
    confirm(R.id.btn_cancel);
    assertFalse(set.isFinishing());
    click(set, R.id.del_account);
    confirm(R.id.btn_confirm);
    LoginActivity login = awaitNext(set, LoginActivity.class);
    assertNull(App.user);
    // The deleted account can no longer log in, and the server gives the missing-account message.
    assertNull(logInAs(login, "13800000000", "123456"));
    assertEquals("账号不存在", lastToast());
  }

  // ---------------------------------------------------------------- password

  @Test
  public void changingThePasswordMakesTheOldOneFail() {
    SetActivity set = settings();
    click(set, R.id.tv_pwd);
    ModifyPwdActivity modify = next(set, ModifyPwdActivity.class);
    assertEquals("13800000000", text(modify, R.id.et_phone));
    // When changing the password, the phone field is filled from the logged-in user and locked.
    assertFalse(modify.findViewById(R.id.et_phone).isEnabled());
    type(modify, R.id.et_old_psd, "123456");
    click(modify, R.id.tv_get_code);
    waitUntil(() -> "60s".equals(text(modify, R.id.tv_get_code)));
    type(modify, R.id.et_msg, server.lastSmsCode("13800000000"));
    type(modify, R.id.et_psd, "newpass8");
    click(modify, R.id.btn_confirm);
    LoginActivity login = awaitNext(modify, LoginActivity.class);
    assertEquals("修改成功", lastToast());
    assertNull(App.user);
    // The login screen opens with an empty password field, so the old password is not filled in.
    assertEquals("", ((RoundInputLayout) login.findViewById(R.id.et_psd)).getContentText().toString());
    assertNull(logInAs(login, "13800000000", "123456"));
    assertEquals("账号或密码错误", lastToast());
    logInAs(login, "13800000000", "newpass8");
  }

  @Test
  public void forgottenPasswordIsResetWithTheSmsCode() {
    LoginActivity login = StartAndLoginTest.startToLogin();
    click(login, R.id.btn_forget_psd);
    ModifyPwdActivity modify = next(login, ModifyPwdActivity.class);
    // The forgotten-password form hides the old-password field, since the SMS code alone proves
    // the user.
    assertEquals(View.GONE, modify.findViewById(R.id.et_old_psd).getVisibility());
    click(modify, R.id.tv_get_code);
    assertEquals("请输入手机号", lastToast());
    type(modify, R.id.et_phone, "13800000009");
    click(modify, R.id.tv_get_code);
    // An unknown number is refused by the server before any code is sent.
    waitUntil(() -> "账号不存在".equals(lastToast()));
    type(modify, R.id.et_phone, "13800000001");
    click(modify, R.id.tv_get_code);
    waitUntil(() -> "60s".equals(text(modify, R.id.tv_get_code)));

    String code = server.lastSmsCode("13800000001");
    type(modify, R.id.et_msg, code);
    type(modify, R.id.et_psd, "12345");
    click(modify, R.id.btn_confirm);
    // Five characters fail the local 6–18 length check, so nothing reaches the server.
    assertEquals("请输入6-18位新密码", lastToast());
    type(modify, R.id.et_msg, "111111");
    type(modify, R.id.et_psd, "reset123");
    click(modify, R.id.btn_confirm);
    // A wrong code with a valid password is refused by the server and the screen stays open.
    waitUntil(() -> "验证码错误".equals(lastToast()));
    type(modify, R.id.et_msg, code);
    click(modify, R.id.btn_confirm);
    waitUntil(modify::isFinishing);
    // On success the screen just closes and returns to the login screen that opened it, without
    // starting another.
    assertNull(shadowOf(modify).peekNextStartedActivity());
    // Only the new password logs in; another password is refused.
    assertNull(logInAs(login, "13800000001", "abc12345"));
    logInAs(login, "13800000001", "reset123");
  }

  @Test
  public void passwordChangeChecksTheOldPassword() {
    SetActivity set = settings();
    click(set, R.id.tv_pwd);
    ModifyPwdActivity modify = next(set, ModifyPwdActivity.class);
    click(modify, R.id.tv_get_code);
    // With the old-password field empty the code request stops locally, before any call to the
    // server.
    assertEquals("请输入正确的原密码", lastToast());
    type(modify, R.id.et_old_psd, "654321");
    click(modify, R.id.tv_get_code);
    waitUntil(() -> "原密码错误".equals(lastToast()));
    // After the server rejects the old password the button is usable again, with no countdown
    // started.
    assertTrue(modify.findViewById(R.id.tv_get_code).isEnabled());
    click(modify, R.id.btn_confirm);
    assertEquals("请输入手机号和验证码", lastToast());
  }

  // ---------------------------------------------------------------- profile

  @Test
  public void profileShowsTheUserItsCertificatesAndChangesTheAvatar() throws IOException {
    MainActivity main = StartAndLoginTest.logIn();
    MineFragment mine = mine(main);
    click(mine.getView().findViewById(R.id.ll_user_info));
    UserInfoActivity info = next(main, UserInfoActivity.class);
    assertEquals("张建国", text(info, R.id.tv_user_name));
    assertEquals("13800000000", text(info, R.id.tv_phone));
    assertEquals("110001", text(info, R.id.tv_police_number));

    click(info, R.id.tv_skill);
    MineSkillActivity skills = next(info, MineSkillActivity.class);
    RecyclerView list = skills.findViewById(R.id.recycler_content);
    waitUntil(() -> list.getAdapter().getItemCount() == 2);

    click(info, R.id.ll_head);
    // Tapping the avatar opens the system picker for a result; the test answers it with a
    // registered content URI.
    Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    Uri photo = Uri.parse("content://media/external/images/1");
    // The picked image is these three bytes, so the stored file must be exactly three bytes long.
    shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[] {1, 2, 3}));
    shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
    waitUntil(() -> "修改成功".equals(lastToast()));
    String avatar = App.user.getAvatar();
    assertTrue(avatar, avatar.endsWith(".jpg"));
    try (Response stored = new OkHttpClient().newCall(new Request.Builder().url(avatar).build()).execute()) {
      assertEquals(3, stored.body().bytes().length);
    }
    // The server's profile for the same token now carries the new avatar URL, so the change was
    // saved and not only shown.
    assertEquals(avatar, post("home/info", App.TOKEN).getAsJsonObject("data").get("avatar").getAsString());
  }
}
