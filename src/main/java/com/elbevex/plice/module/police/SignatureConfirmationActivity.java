/*
 * Ends an inspection once two signatures, a companion phone number and a star rating are in place.
 * On open, it reads the form and patrol id from the intent and fetches upload credentials for
 * ImageUpLoadUtils. Tapping a signature prompt records which signer is active in type and opens
 * SignatureBoardActivity. The board's "sign_path" event triggers compression and upload, and the
 * resulting URL is stored in the slot for that type. The end button checks both URLs and the
 * phone. It then asks for a rating, and submitData sends the form with both signature URLs.
 */
package com.elbevex.plice.module.police;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.elbevex.plice.R;
import com.elbevex.plice.base.Callback;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.AliOSSCredentialBean;
import com.elbevex.plice.module.bean.RecordDetailFromDataBean;
import com.elbevex.plice.module.dialog.EvalulateDescDialog;
import com.elbevex.plice.module.dialog.EvalulateDialog;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.AlbumUtils;
import com.elbevex.plice.utils.ImageUpLoadUtils;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.Logger;
import com.elbevex.plice.utils.LubanUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SignatureConfirmationActivity extends MVPActivity<CommonPresenter> {


    /**
     * Views ending in 1 are for signer type 1 (jurySignUrl) and views ending in 2 are for type 2
     * (inspectorSignUrl).
     */
    ImageView img_sign1;

    TextView tv_sign1;

    TextView tv_sign11;

    TextView tv_sign2;

    TextView tv_sign22;
    ImageView img_sign2;

    EditText tv_phone;
    /**
     * Comes from the caller; it supplies the start time and placeId and is sent back whole in
     * submitData.
     */
    private RecordDetailFromDataBean formData;
    private String patrolId;
    /**
     * Each URL stays null until the upload for its signer succeeds; the end button checks both.
     */
    private String inspectorSignUrl;
    private String jurySignUrl;

    // 1是陪检人，2是民警
    private int type = 1;


    @Override
    protected int layoutId() {
        return R.layout.activity_signature_confirmation;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        formData = getIntent().getParcelableExtra("extra_data");
        patrolId = getIntent().getStringExtra("extra_id");
        // The companion phone field starts with the number passed by startSelf and can be edited.
        tv_phone.setText(getIntent().getStringExtra("extra_phone"));
        // Credentials are requested as soon as the page opens, so uploads can use ImageUpLoadUtils
        // after a signature is drawn.
        getAliSign();

    }

    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_sign1:
                AlbumUtils.showPicture(this, jurySignUrl);
                break;
            case R.id.tv_sign1:
            case R.id.tv_sign11:
                // type is set before the board opens, so the "sign_path" event that comes back is
                // matched to this signer.
                type = 1;
                IntentUtils.gotoActivity(this, SignatureBoardActivity.class, true);
                break;
            case R.id.tv_sign2:
            case R.id.tv_sign22:
                type = 2;
                IntentUtils.gotoActivity(this, SignatureBoardActivity.class, true);
                break;
            case R.id.img_sign2:
                AlbumUtils.showPicture(this, inspectorSignUrl);
                break;
            case R.id.btn_end:
                // Checks run in order: police signature, then companion signature, then phone, and
                // the first one missing stops with its own toast.
                if (inspectorSignUrl == null) {
                    showToast("请上传民警签名");
                    return;
                }

                if (jurySignUrl == null) {
                    showToast("请上传陪检人签名");
                    return;
                }

                // A phone made only of spaces is trimmed to "" and rejected.
                String phone = tv_phone.getText().toString().trim();
                if (phone.equals("")) {
                    showToast("请填写陪检人电话");
                    return;
                }
                EvalulateDialog dialog = new EvalulateDialog(SignatureConfirmationActivity.this);
                dialog.setOnDialogClickListener(new EvalulateDialog.DialogClickListener() {
                            @Override
                            public void showStar(double star) {
                                // The rating the user chose is what submitData sends.
                                SignatureConfirmationActivity.this.submitData(star);
                            }

                            @Override
                            public void showDesc() {
                                new EvalulateDescDialog(SignatureConfirmationActivity.this)
                                        .show();
                            }
                        });
                dialog.show();
                break;
        }
    }

    public static void startSelf(Activity from, RecordDetailFromDataBean formData, String id, String phone) {
        from.startActivity(new Intent(from, SignatureConfirmationActivity.class)
                .putExtra("extra_data", formData)
                .putExtra("extra_phone", phone)
                .putExtra("extra_id", id)
        );
        from.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // The event body is the saved file path posted by SignatureBoardActivity; the views switch
        // from prompt to image before the upload starts.
        if (event.tag.equals("sign_path")) {
            if (type == 1) {
                tv_sign1.setVisibility(View.GONE);
                tv_sign11.setVisibility(View.VISIBLE);
                img_sign1.setVisibility(View.VISIBLE);
                uploadPic((String) event.body);
            } else {
                tv_sign2.setVisibility(View.GONE);
                tv_sign22.setVisibility(View.VISIBLE);
                img_sign2.setVisibility(View.VISIBLE);
                uploadPic((String) event.body);
            }
        }

    }


    private void uploadPic(String path) {
        // The image is compressed first, and the compressed file is the one uploaded.
        LubanUtils.compress(new File(path), this, new Callback<String>() {
            @Override
            public void call(String compressPath) {
                // A null or empty compressed path uploads nothing and only shows an error toast.
                if (compressPath != null && !compressPath.equals("")) {
                    showLoadingDialog("");
                    // The object name is the current time in milliseconds plus .png, so each
                    // upload gets a new key.
                    String name = System.currentTimeMillis() + ".png";
                    ImageUpLoadUtils.getInstance().asyncUpLoad(name, compressPath, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result, String endPoint) {
                            dismissLoadingDialog();
                            // The public URL is the endpoint followed directly by the object key,
                            // with nothing added between them.
                            String url = endPoint + request.getObjectKey();
                            // View and Glide updates are posted with runOnUiThread, so they run on
                            // the main thread whichever thread calls this listener.
                            SignatureConfirmationActivity.this.runOnUiThread(() -> {

                                // type is read when the upload finishes, not when it starts, so it
                                // has to stay the same until then for the URL to reach the right
                                // slot.
                                if (type == 1) {
                                    jurySignUrl = url;
                                    Glide.with(SignatureConfirmationActivity.this)
                                            .load(url)
                                            .into(img_sign1);
                                } else {
                                    inspectorSignUrl = url;
                                    Glide.with(SignatureConfirmationActivity.this)
                                            .load(url)
                                            .into(img_sign2);
                                }
                            });
                        }

                        @Override
                        public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // The toast is posted to the main thread, and the loading dialog is
                            // closed so the page is usable again.
                            SignatureConfirmationActivity.this.runOnUiThread(() -> showToast("onFailure"));
                            dismissLoadingDialog();
                        }
                    });
                } else {
                    showToast("图片地址返回异常");
                }
            }
        });
    }

    public void getAliSign() {
        // The credential request is sent with an empty parameter map.
        HashMap<String, Object> param = new HashMap<>();
        HttpUtils.create()
                .getAliSign(param)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean data, String msg) {
                        // The credentials go into the shared ImageUpLoadUtils instance that
                        // uploadPic uses.
                        ImageUpLoadUtils.getInstance().init(SignatureConfirmationActivity.this, data);
                        Logger.e("TeacherRegisterPresenterImpl-->我获得了ali签名信息");
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void submitData(double star) {
        Map<String, Object> map = new HashMap<>();
        // getConsumeTimeSec is treated as a start time in milliseconds: a start of 1,000,000 and a
        // current time of 1,600,000 send 600,000.
        long consumeTime = System.currentTimeMillis() - formData.getConsumeTimeSec();
        map.put("consumeTimeSec", consumeTime);
        map.put("formData", formData);
        map.put("inspectorSignUrl", inspectorSignUrl);

        map.put("juryPhone", tv_phone.getText().toString().trim());
        map.put("jurySignUrl", jurySignUrl);
        map.put("patrolId", patrolId);
        map.put("placeId", formData.getPlaceId());
        // The rating is truncated to an int, so 4.5 stars are sent as 4.
        map.put("star", (int) star);


        HttpUtils.create()
                .endInspection(map)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("检查结束!");
                        // Other pages listening for "finish_page" are told to close, and then this
                        // page closes itself.
                        EventHelper.postByTag("finish_page");
                        finish();
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        // Runs the base HttpCallback failure handling first, then shows the
                        // server's message.
                        super.onFailure(e, errorMsg);
                        showToast(errorMsg);
                    }
                });


    }
}
