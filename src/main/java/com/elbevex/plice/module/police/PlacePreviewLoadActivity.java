/*
 * Shows the details of one alert. The id passed by startSelf is sent in a forewarningDetail
 * request. On success, the response fills four text views and loads three images. On failure, the
 * response's message is shown as a toast, and onFinish dismisses the loading dialog.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.PlacePreviewLoadBean;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.widget.image.GlideApp;

import java.util.HashMap;
import java.util.Map;

public class PlacePreviewLoadActivity extends MVPActivity {

  /**
   * The id is stored as "extra_id", matching the read in onContentViewSet. The slide transition is
   * applied right after startActivity.
   */
  public static void startSelf(Activity activity, String id) {
    activity.startActivity(new Intent(activity, PlacePreviewLoadActivity.class)
            .putExtra("extra_id", id));
    activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
  }

  @BindView(R.id.img_1)
  ImageView img1;
  @BindView(R.id.img_2)
  ImageView img2;
  @BindView(R.id.img_3)
  ImageView img3;
  private String alertId;

  @Override
  protected int layoutId() {
    return R.layout.activity_place_preview_load;
  }

  @Override
  protected void onContentViewSet(Bundle savedInstanceState){
    alertId = getIntent().getStringExtra("extra_id");
    Map<String,Object> map = new HashMap<>();
    // The id from the intent reaches the request map under the name "alertId".
    map.put("alertId",alertId);
    HttpUtils.create().forewarningDetail(map)
            .compose(new AsyncCall<>())
            .compose(bindOnDestroy())
            .subscribe(new HttpCallback<PlacePreviewLoadBean>() {

              @Override
              public void onFinish() {
                dismissLoadingDialog();
              }

              @Override
              public void onSuccess(PlacePreviewLoadBean data, String msg) {
                ((TextView)findViewById(R.id.tv_name)).setText(data.getAlertName());
                ((TextView)findViewById(R.id.tv_time)).setText(data.getAlertTime());
                ((TextView)findViewById(R.id.tv_address)).setText(data.getPlaceName());
                ((TextView)findViewById(R.id.tv_position)).setText(data.getOrgName());
                GlideApp.with(PlacePreviewLoadActivity.this).load(data.getImageUrl()).into(img1);
                GlideApp.with(PlacePreviewLoadActivity.this).load(data.getCatchPatImageUrl()).into(img2);
                GlideApp.with(PlacePreviewLoadActivity.this).load(data.getBgImageUrl()).into(img3);
              }

              @Override
              public void onFailure(Throwable e, String msg) {
                // Only the failure message is shown. The views keep whatever the layout defines.
                showToast(msg);
              }
            });
  }
}
