/*
 * A drawing board where the user signs. Clear erases the board. Finish saves the drawing as a PNG
 * and then closes the page, but only if something was drawn. It sends the saved file's path to
 * other pages through EventHelper under the tag "sign_path". The file goes in a Sign folder,
 * either in public DCIM storage or in the app's cache.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.utils.Utils;
import com.elbevex.plice.view.SignatureView;

import java.io.File;
import java.io.IOException;

public class SignatureBoardActivity extends MVPActivity<CommonPresenter> {
    /**
     * File.createTempFile puts a generated number between these, giving names like IMG_123456.png.
     */
    private static final String IMG_PREFIX = "IMG_";
    private static final String IMG_SUFFIX = ".png";

    SignatureView signView;


    @Override
    protected int layoutId() {
        return R.layout.activity_signature_board;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

    }

    void onClick(View view) {
        // Both buttons are routed here by SignatureBoardActivity_ViewBinding, and the view id
        // decides the action.
        switch (view.getId()) {
            case R.id.btn_clear:
                //清除签名板
                signView.clear();
                break;
            case R.id.btn_end:
                //保存签名信息并结束页面
                if (signView.getTouched()) {

                    try {
                        // Order matters: the file is created, the drawing is saved into it, the
                        // path is posted, and only then does the page close, so listeners receive
                        // a file that already exists.
                        String path = createTmpImageFile().getPath();
                        signView.save(path, true, 0);
                        EventHelper.post("sign_path", path);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                        showToast("签名保存失败");
                    }
                } else {
                    showToast("请先签名");
                }
                break;
        }

    }


    /**
     * 创建本地图片文件
     *
     * @return 本地图片文件
     */
    private static File createTmpImageFile() throws IOException {
        File storageDir;
        // Public DCIM/Sign is used when external storage is mounted or is not removable; otherwise
        // a Sign folder in the app cache is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Sign/");
        } else {
            storageDir = new File(Utils.getApp().getCacheDir(), "Sign");
        }

        // Missing folders are created before createTempFile, which needs the directory to exist.
        if (!storageDir.exists()) {
            storageDir.mkdirs();
        }
        return File.createTempFile(IMG_PREFIX, IMG_SUFFIX, storageDir);

    }
}
