/*
 * Shows the logged-in user's profile from App.user and lets the user replace the avatar. A gallery
 * pick comes back through onActivityResult, and the image is copied into the cache. uploadAvatar
 * then fetches upload credentials from the server and uploads the file to Alibaba Cloud OSS.
 * modifyAvatar sends the resulting URL to the server. On success the new avatar is stored in
 * App.user and the local user table, shown on screen and announced with a modify_data event. One
 * loading dialog covers the whole chain.
 */
package com.elbevex.plice.module.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.db.DaoManager;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.bean.AliOSSCredentialBean;
import com.elbevex.plice.module.contract.CommonContract;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.module.user.MineSkillActivity;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.ImageUpLoadUtils;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.widget.image.Glide4Engine;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息
 */
public class UserInfoActivity extends MVPActivity<CommonPresenter> implements CommonContract.View {
    /**
     * Ties the gallery result back to this screen in onActivityResult.
     */
    private static final int REQUEST_PICK_AVATAR = 1;

    @BindView(R.id.iv_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_police_number)
    TextView tvPoliceNumber;

    @Override
    protected int layoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Every value comes from App.user, which must be set before this screen opens; the level
        // line shows the user type.
        Glide4Engine.loadImage(this, App.user.getAvatar(), imgHead);
        tvUserName.setText(App.user.getNickname());
        tvPhone.setText(App.user.getPhone());
        tvLevel.setText(App.user.getUserType());
        tvPoliceNumber.setText(App.user.getNo());
    }

    @OnClick({R.id.ll_head, R.id.tv_skill})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_AVATAR);
                break;
            case R.id.tv_skill:
                IntentUtils.gotoActivity(this, MineSkillActivity.class, true);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, cancelled picks and results without a URI are ignored without a
        // message.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The content URI is copied into a real file because the upload works with a file
            // path; a null path means the copy failed.
            String path = copyToCache(data.getData());
            if (path == null) {
                showToast("图片读取失败");
                return;
            }
            uploadAvatar(path);
        }
    }

    private String copyToCache(Uri uri) {
        // The millisecond timestamp in the name gives each pick its own cache file.
        File file = new File(getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver is reported as a null path, the same way the catch
            // below reports any read or write error.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取阿里云签名 -> 上传图片 -> 修改头像
     */
    private void uploadAvatar(final String path) {
        // This request's onFinish does not close the dialog, so it stays up through the upload and
        // the avatar update. It closes on any failure or when modifyAvatar finishes.
        showLoadingDialog("");
        HttpUtils.create()
                .getAliSign(new HashMap<String, Object>())
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<AliOSSCredentialBean>() {
                    @Override
                    public void onSuccess(AliOSSCredentialBean data, String msg) {
                        // The upload helper is initialised again with the freshly fetched
                        // credentials before every upload.
                        ImageUpLoadUtils.getInstance().init(UserInfoActivity.this, data);
                        String name = System.currentTimeMillis() + ".jpg";
                        ImageUpLoadUtils.getInstance().asyncUpLoad(name, path, new ImageUpLoadUtils.OnAsyncUpLoadListener() {
                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result, String endPoint) {
                                // The stored URL is the endpoint string followed directly by the
                                // object key. These upload callbacks switch to the main thread
                                // with runOnUiThread before touching dialogs or starting the next
                                // request.
                                final String url = endPoint + request.getObjectKey();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        modifyAvatar(url);
                                    }
                                });
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissLoadingDialog();
                                        showToast("头像上传失败");
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        // A credential failure ends the chain at this point, so this branch has to
                        // close the dialog itself.
                        super.onFailure(t, msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * This is the last step of the chain. Its onFinish closes the dialog opened in uploadAvatar,
     * whether the update succeeds or fails.
     */
    private void modifyAvatar(final String url) {
        Map<String, Object> params = new HashMap<>();
        params.put("avatar", url);
        HttpUtils.create()
                .modifyUserAvatar(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<Object>() {
                    @Override
                    public void onFinish() {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Object data, String msg) {
                        showToast("修改成功");
                        // The in-memory user is updated first and then saved with insertOrReplace,
                        // so the stored row matches it. After that the image reloads and
                        // modify_data tells other screens about the change.
                        App.user.setAvatar(url);
                        DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                        Glide4Engine.loadImage(UserInfoActivity.this, url, imgHead);
                        EventHelper.postByTag("modify_data");
                    }

                    @Override
                    public void onFailure(Throwable t, String msg) {
                        super.onFailure(t, msg);
                        showToast(msg);
                    }
                });
    }
}
