/*
 * Drives the police security screens end to end under Robolectric. Each test logs in and opens the
 * security entry, then covers one of four areas: a place inspection, the place list, a failing
 * path, or a scanned person code. It checks the screens, toasts and dialogs that follow. The
 * private helpers chain in order: openSecurity leads to placeList or scan, inspect opens the
 * checklist, toSignatures resets the uploader's cached credentials before opening the signature
 * screen, and sign fills one signature. The first test then reads the submitted record back over
 * HTTP with api, so it needs a backend at the plice.api.base system property and the token held by
 * App.
 */
package com.elbevex.plice.module.police;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elbevex.plice.App;
import com.elbevex.plice.JobTest;
import com.elbevex.plice.R;
import com.elbevex.plice.module.adapter.RecordDetailSubAdapter;
import com.elbevex.plice.module.bean.RecordDetailListInfoBean;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.common.MainActivity;
import com.elbevex.plice.module.common.StartAndLoginTest;
import com.elbevex.plice.module.dialog.EvalulateDialog;
import com.elbevex.plice.module.dialog.PermissionRequireDialog;
import com.elbevex.plice.module.dialog.PermissionTipDialog;
import com.elbevex.plice.module.dialog.PublicSecurityDialog;
import com.elbevex.plice.module.dialog.SingleBtnDialog;
import com.elbevex.plice.utils.ImageUpLoadUtils;
import com.elbevex.plice.view.CommonFooter;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.king.zxing.CaptureHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A security inspection from start to submit, and a person's QR code. */
public class InspectionTest extends JobTest {
  /**
   * Both are granted together before the security entry is tapped; the refused-permission test
   * instead answers the request itself with only the camera denied.
   */
  private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /** Logs in, grants camera and storage, and taps the security entry of the home dashboard. */
  private static PublicSecurityActivity openSecurity() {
    MainActivity main = StartAndLoginTest.logIn();
    // Granting after login but before the tap lets the dashboard open the security screen
    // directly, instead of issuing the permission request the third test answers by hand.
    shadowOf(app()).grantPermissions(PERMISSIONS);
    click(main, R.id.ll_security);
    return next(main, PublicSecurityActivity.class);
  }


  /**
   * Searches the activity's attached fragments for the PublicSecurityFragment and returns its
   * recycler_content list; if none is attached yet, the test fails with an AssertionError.
   */
  private static RecyclerView placeList(PublicSecurityActivity security) {
    for (Fragment f : security.getSupportFragmentManager().getFragments()) {
      if (f instanceof PublicSecurityFragment) return f.getView().findViewById(R.id.recycler_content);
    }
    throw new AssertionError("no place list");
  }

  /**
   * Reads names from the adapter's data rather than from views, so items not laid out on screen
   * are counted too; the unchecked cast assumes the adapter is a FasterAdapter of PlaceInfoBean.
   */
  private static List<String> names(RecyclerView list) {
    List<String> out = new ArrayList<>();
    FasterAdapter<PlaceInfoBean> adapter = (FasterAdapter<PlaceInfoBean>) list.getAdapter();
    for (int i = 0; i < adapter.getListSize(); i++) out.add(adapter.getListItem(i).getPlaceName());
    return out;
  }

  private static void clickItem(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out that row,
    // so the click waits for a bound holder and then taps its root view.
    waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
    click(list.findViewHolderForAdapterPosition(position).itemView);
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /**
   * Depth-first walk that adds root itself and every descendant whose id matches, in tree order;
   * the caller passes the list that is filled and returned. The cast to T is unchecked, so a wrong
   * element type only fails where the caller uses it.
   */
  private static <T extends View> List<T> all(View root, int id, List<T> out) {
    if (root.getId() == id) out.add((T) root);
    if (root instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) all(((ViewGroup) root).getChildAt(i), id, out);
    }
    return out;
  }

  /**
   * Down time and event time are both set to now and the event goes straight to the view; a
   * gesture is a sequence of calls with ACTION_DOWN, ACTION_MOVE and ACTION_UP.
   */
  private static void touch(View v, int action, float x, float y) {
    long t = SystemClock.uptimeMillis();
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
  }

  /**
   * getDeclaredField looks only at the object's own class, not its superclasses; any reflection
   * failure is rethrown as an AssertionError so callers need no checked exceptions.
   */
  private static Object field(Object o, String name) {
    try {
      Field f = o.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(o);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** Opens the scanner from the security screen and presents a code to the camera. */
  private static <T extends Activity> T scan(PublicSecurityActivity security, String code, Class<T> opened) {
    click(security, R.id.img_qr);
    QRScanFragment scanner = next(security, QRScanFragment.class);
    // The code is handed to the scanner as if decoded from the camera; in these tests b# codes
    // open StartInspectionActivity and c# codes open ScanPersonActivity, and the scanner must have
    // finished before the opened screen is looked up.
    CaptureHelper.scan(code);
    assertTrue(scanner.isFinishing());
    return next(scanner, opened);
  }

  /** Starts the inspection: the checklist of the place, with its running timer. */
  private static PlaceInspectionActivity inspect(StartInspectionActivity start, int items) {
    click(start, R.id.btn_start);
    PlaceInspectionActivity inspection = next(start, PlaceInspectionActivity.class);
    // The checklist loads asynchronously, so this waits until the count of tv_status2 problem
    // toggles equals items: 8 for the first listed place, 4 for the scanned one.
    waitUntil(() -> all(inspection.findViewById(R.id.recycler_content), R.id.tv_status2, new ArrayList<>()).size() == items);
    return inspection;
  }

  /** Uploads the checklist's results: the signature screen, once it holds the OSS credentials. */
  private static SignatureConfirmationActivity toSignatures(PlaceInspectionActivity inspection) throws Exception {
    // Clearing the uploader singleton's oss field makes the wait below observe this screen
    // fetching fresh credentials; a value cached by another test would end the wait at once.
    Field oss = ImageUpLoadUtils.class.getDeclaredField("oss");
    oss.setAccessible(true);
    oss.set(ImageUpLoadUtils.getInstance(), null); // left from an earlier test
    click(inspection, R.id.btn_upload);
    SignatureConfirmationActivity confirm = next(inspection, SignatureConfirmationActivity.class);
    waitUntil(() -> field(ImageUpLoadUtils.getInstance(), "oss") != null);
    return confirm;
  }

  /** Draws a signature on the board opened by the given link and saves it; the screen uploads it. */
  private static void sign(SignatureConfirmationActivity confirm, int link, String url) {
    click(confirm, link);
    SignatureBoardActivity board = next(confirm, SignatureBoardActivity.class);
    // Saving an untouched pad must be refused with a toast, leaving the board open.
    click(board, R.id.btn_end);
    assertEquals("请先签名", lastToast());
    View pad = board.findViewById(R.id.sign_view);
    // Down, move and up at three distinct points draw one stroke, so the pad is no longer empty
    // and the next save finishes the board.
    touch(pad, MotionEvent.ACTION_DOWN, 20, 30);
    touch(pad, MotionEvent.ACTION_MOVE, 60, 80);
    touch(pad, MotionEvent.ACTION_UP, 120, 40);
    click(board, R.id.btn_end);
    assertTrue(board.isFinishing());
    // url names the confirmation screen's field that receives the uploaded image address; null
    // skips the wait, as in the failure test where the upload is expected to fail.
    if (url != null) waitUntil(() -> field(confirm, url) != null);
  }

  /**
   * A missing key makes get return null and fails here with a NullPointerException, so an absent
   * value fails the test at the read.
   */
  private static String str(JsonElement o, String key) {
    return o.getAsJsonObject().get(key).getAsString();
  }

  /**
   * Posts JSON to plice.api.base plus path with App.TOKEN as the token header and returns the
   * response's data object; try-with-resources closes the response after its body string is read.
   */
  private static JsonObject api(String path, String json) throws Exception {
    Request request = new Request.Builder().url(System.getProperty("plice.api.base") + path).header("token", App.TOKEN)
        .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
    try (Response response = new OkHttpClient().newCall(request).execute()) {
      return JsonParser.parseString(response.body().string()).getAsJsonObject().getAsJsonObject("data");
    }
  }

  /**
   * Runs the whole path: first listed place, one problem point with a remark, both signatures and
   * a rating. The stored record is then fetched from the backend and checked field by field.
   */
  @Test
  public void anInspectionFromThePlaceListIsSubmittedWithItsFormSignaturesRatingAndTime() throws Exception {
    PublicSecurityActivity security = openSecurity();
    RecyclerView list = placeList(security);
    waitUntil(() -> names(list).size() == 5);
    clickItem(list, 0);
    StartInspectionActivity start = next(security, StartInspectionActivity.class);
    waitUntil(() -> text(start, R.id.et_name).equals("星光KTV"));
    assertEquals("城关派出所", text(start, R.id.et_address));

    PlaceInspectionActivity inspection = inspect(start, 8);
    View checklist = inspection.findViewById(R.id.recycler_content);
    // The zero-padded hh:mm:ss text sorts as a string like the time it shows, so 00:00:03 compares
    // greater than 00:00:02 and the wait ends once two seconds have elapsed.
    waitUntil(() -> text(inspection, R.id.tv_down_time).compareTo("00:00:02") >= 0); // the timer runs
    // Index 1 is the second checklist point; the same point is read back later as infoList element
    // 1 of the first sub-item.
    View problem = all(checklist, R.id.tv_status2, new ArrayList<>()).get(1);
    click(problem);
    assertTrue(problem.isSelected());
    all(checklist, R.id.et_content, new ArrayList<TextView>()).get(1).setText("保安脱岗");

    SignatureConfirmationActivity confirm = toSignatures(inspection);
    assertEquals("13900000001", text(confirm, R.id.tv_phone));
    sign(confirm, R.id.tv_sign1, "jurySignUrl");
    sign(confirm, R.id.tv_sign2, "inspectorSignUrl");
    click(confirm, R.id.btn_end);
    // With both signatures and a phone present, submitting opens the rating dialog instead of
    // finishing directly.
    Dialog rating = ShadowDialog.getLatestDialog();
    assertTrue(rating instanceof EvalulateDialog);
    View stars = rating.findViewById(R.id.evaluate_star);
    // A tap at the horizontal middle of the star bar is the rating that the stored detail is later
    // expected to hold as 3 stars.
    touch(stars, MotionEvent.ACTION_DOWN, stars.getWidth() / 2f, 5);
    touch(stars, MotionEvent.ACTION_UP, stars.getWidth() / 2f, 5);
    click(rating.findViewById(R.id.tv_submit));
    waitUntil(confirm::isFinishing);
    assertEquals("检查结束!", lastToast());
    // Completing the inspection closes the whole chain of screens back to the security screen.
    assertTrue(inspection.isFinishing() && start.isFinishing() && security.isFinishing());

    JsonObject record = null;
    // The record is picked by the jury signature URL this run uploaded, so records of the same
    // place from other runs are passed over; if none matches, record stays null and str fails.
    for (JsonElement r : api("patrol/list", "{}").getAsJsonArray("patrolList")) {
      if (field(confirm, "jurySignUrl").equals(str(r, "jurySignUrl"))) record = r.getAsJsonObject();
    }
    assertEquals("星光KTV", str(record, "placeName"));
    String took = str(record, "consumeTime"); // sent in ms
    // The short run must be stored as under a minute in hh:mm:ss form; took is passed as the
    // message so a failure shows the stored value.
    assertTrue(took, took.matches("00:00:\\d\\d"));
    JsonObject detail = api("patrol/detail", "{\"patrolId\":\"" + str(record, "id") + "\"}");
    assertEquals(3, detail.get("star").getAsInt());
    assertEquals("13900000001", str(detail, "juryPhone"));
    // The marked point sits at itemList[0].subItemList[0].infoList[1], matching the second toggle
    // clicked above.
    JsonObject item = detail.getAsJsonObject("formData").getAsJsonArray("itemList").get(0).getAsJsonObject()
        .getAsJsonArray("subItemList").get(0).getAsJsonObject().getAsJsonArray("infoList").get(1).getAsJsonObject();
    assertTrue(item.get("problem").getAsBoolean());
    assertEquals("保安脱岗", str(item, "remark"));
    for (String url : new String[] {"jurySignUrl", "inspectorSignUrl"}) {
      assertEquals(field(confirm, url), str(detail, url));
      // Each signature URL must also download with status 200 and a non-empty body.
      try (Response png = new OkHttpClient().newCall(new Request.Builder().url(field(confirm, url).toString()).build())
          .execute()) {
        assertEquals(200, png.code());
        assertTrue(png.body().bytes().length > 0);
      }
    }
  }

  @Test
  public void thePlaceListFiltersByTypeLoadsNoMoreThanThereIsAndIsSearchedAndAPlaceCodeIsScanned() {
    PublicSecurityActivity security = openSecurity();
    RecyclerView list = placeList(security);
    waitUntil(() -> names(list).size() == 5);
    View page = (View) list.getParent();
    SmartRefreshLayout swipe = page.findViewById(R.id.swipe_layout);
    CommonFooter footer = swipe.findViewById(R.id.common_footer);
    // With all five places already shown, loading more must add nothing; the wait ends once the
    // footer's first child shows no text.
    swipe.autoLoadMore();
    waitUntil(() -> ((TextView) footer.getChildAt(0)).getText().length() == 0);
    assertEquals(5, names(list).size());

    // The filter and search buttons sit on the parent of the fragment's page, not on the page
    // itself.
    click(((View) page.getParent()).findViewById(R.id.img_filter));
    Dialog filter = ShadowDialog.getLatestDialog();
    assertTrue(filter instanceof PublicSecurityDialog);
    RecyclerView types = filter.findViewById(R.id.recycler_content);
    // Choosing the second type in the filter dialog narrows the list to a single place.
    clickItem(types, 1);
    waitUntil(() -> names(list).equals(Collections.singletonList("夜色酒吧")));

    click(((View) page.getParent()).findViewById(R.id.tv_search));
    PublicSecuritySearchActivity search = next(security, PublicSecuritySearchActivity.class);
    RecyclerView found = search.findViewById(R.id.recycler_content);
    waitUntil(() -> names(found).size() == 5);
    // Searching with an empty box is refused with a toast.
    click(search, R.id.tv_search);
    assertEquals("请输入搜索内容", lastToast());
    ((TextView) search.findViewById(R.id.et_search)).setText("KTV");
    click(search, R.id.tv_search);
    // Both places whose names contain the entered text are returned, in list order.
    waitUntil(() -> names(found).equals(Arrays.asList("星光KTV", "金曲KTV")));
    clickItem(found, 1);
    StartInspectionActivity start = next(search, StartInspectionActivity.class);
    waitUntil(() -> text(start, R.id.et_name).equals("金曲KTV"));

    // A scanned place code opens the same start screen, filled with the place that code refers to.
    StartInspectionActivity scanned = scan(security, "b#PL20230004", StartInspectionActivity.class);
    waitUntil(() -> text(scanned, R.id.et_name).equals("悦海洗浴中心"));
  }

  @Test
  public void refusedPermissionsAnUnknownPlaceAndTheSignaturePhoneUploadAndSubmitFailures() throws Exception {
    MainActivity main = StartAndLoginTest.logIn();
    click(main, R.id.ll_security);
    // Without granted permissions the tap makes the dashboard request them; the test answers that
    // request itself in place of the system.
    ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
    int[] cameraOnlyRefused = new int[asked.requestedPermissions.length]; // storage granted: the camera is what counts
    for (int i = 0; i < cameraOnlyRefused.length; i++) {
      boolean camera = asked.requestedPermissions[i].equals(Manifest.permission.CAMERA);
      cameraOnlyRefused[i] = camera ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
    }
    // Draining the main looper after the result lets the dashboard react, which must leave a
    // PermissionRequireDialog showing.
    main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, cameraOnlyRefused);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionRequireDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    shadowOf(main).getNextStartedActivity(); // the system's permission request
    // Nothing is started after the request intent, so the security screen was not opened with the
    // camera refused.
    assertNull(shadowOf(main).getNextStartedActivity());
    // The tip dialog is built directly; its btn_function_2 is expected to dismiss it.
    PermissionTipDialog tip = new PermissionTipDialog(main, "权限说明", "扫码检查需要相机权限");
    tip.show();
    shadowOf(Looper.getMainLooper()).idle();
    click(tip.findViewById(R.id.btn_function_2));
    assertFalse(tip.isShowing());

    shadowOf(app()).grantPermissions(PERMISSIONS);
    click(main, R.id.ll_security);
    PublicSecurityActivity security = next(main, PublicSecurityActivity.class);
    // An unknown place code still opens the start screen, which then shows a single-button dialog;
    // confirming it finishes that screen.
    StartInspectionActivity unknown = scan(security, "b#PL99999999", StartInspectionActivity.class);
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SingleBtnDialog);
    Dialog notFound = ShadowDialog.getLatestDialog();
    assertEquals("未识别的场所码", ((TextView) notFound.findViewById(R.id.tv_content)).getText().toString());
    click(notFound.findViewById(R.id.btn_confirm));
    assertTrue(unknown.isFinishing());

    StartInspectionActivity start = scan(security, "b#PL20230003", StartInspectionActivity.class);
    waitUntil(() -> text(start, R.id.et_name).equals("极速网咖"));
    click(start, R.id.btn_start);
    // The started inspection is built through its full lifecycle as a separate activity so it can
    // be destroyed while the start screen stays open.
    ActivityController<PlaceInspectionActivity> left =
        Robolectric.buildActivity(PlaceInspectionActivity.class, shadowOf(start).getNextStartedActivity()).setup();
    TextView clock = left.get().findViewById(R.id.tv_down_time);
    left.pause().stop().destroy(); // the inspection page is left: its timer stops with it
    // Clearing the clock and advancing the looper by two seconds shows whether a timer still
    // writes to the destroyed page's view; the text must stay empty.
    clock.setText("");
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("", clock.getText().toString());
    // The place scanned here has four checklist points.
    SignatureConfirmationActivity confirm = toSignatures(inspect(start, 4));
    // Submit checks run in order: the inspector signature is required before the jury signature,
    // and both before the phone, each with its own toast.
    click(confirm, R.id.btn_end);
    assertEquals("请上传民警签名", lastToast());
    sign(confirm, R.id.tv_sign2, "inspectorSignUrl");
    click(confirm, R.id.btn_end);
    assertEquals("请上传陪检人签名", lastToast());
    sign(confirm, R.id.tv_sign1, "jurySignUrl");
    ((TextView) confirm.findViewById(R.id.tv_phone)).setText(" ");
    click(confirm, R.id.btn_end);
    assertEquals("请填写陪检人电话", lastToast());

    ((TextView) confirm.findViewById(R.id.tv_phone)).setText("12345");
    // A five-digit phone passes the screen's own checks and reaches the rating dialog; the format
    // error is only reported after the rating is submitted, and the screen stays open.
    click(confirm, R.id.btn_end);
    click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit));
    waitUntil(() -> "陪检人电话格式错误".equals(lastToast()));
    assertFalse(confirm.isFinishing());

    server.reset(); // the upload credentials are no longer valid
    // Signing again with null skips the wait for a URL, since the upload is now expected to fail
    // and report through a toast.
    sign(confirm, R.id.tv_sign1, null);
    waitUntil(() -> "onFailure".equals(lastToast()));
  }

  @Test
  public void aChecklistRowReusedForAnotherPointKeepsEachPointsRemark() {
    RecordDetailSubAdapter strategy = new RecordDetailSubAdapter();
    strategy.setCanEdit(true);
    FasterAdapter<RecordDetailListInfoBean> adapter = new FasterAdapter.Builder<RecordDetailListInfoBean>().build();
    RecordDetailListInfoBean first = new RecordDetailListInfoBean();
    first.setRemark("保安脱岗");
    RecordDetailListInfoBean second = new RecordDetailListInfoBean();
    adapter.setSourceData(Arrays.asList(first, second), strategy);
    RecyclerView list = new RecyclerView(app());
    list.setLayoutManager(new LinearLayoutManager(app()));
    // One holder created for item 0's view type is bound to item 0 and then item 1, as
    // RecyclerView reuses rows of the same type; text typed afterwards must reach only the second
    // bean.
    FasterHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
    adapter.bindViewHolder(row, 0);
    adapter.bindViewHolder(row, 1); // the row scrolled out and came back for the second point
    ((TextView) row.findViewById(R.id.et_content)).setText("灭火器过期");
    assertEquals("保安脱岗", first.getRemark());
    assertEquals("灭火器过期", second.getRemark());
  }

  @Test
  public void aPersonsCodeShowsThePersonAndAnUnknownOneClosesWithTheMessage() {
    PublicSecurityActivity security = openSecurity();
    // A person code opens ScanPersonActivity filled with the person and the place they work at.
    ScanPersonActivity person = scan(security, "c#PS000201", ScanPersonActivity.class);
    waitUntil(() -> text(person, R.id.et_name).equals("吴磊"));
    assertEquals("星光KTV", text(person, R.id.et_place_name));

    ScanPersonActivity unknown = scan(security, "c#PS999999", ScanPersonActivity.class);
    // An unknown person code finishes the screen with a toast, whereas an unknown place code shows
    // a dialog.
    waitUntil(unknown::isFinishing);
    assertEquals("未识别的人员码", lastToast());
  }
}
