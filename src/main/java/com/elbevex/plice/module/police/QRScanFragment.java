/*
 * Full-screen QR scanner activity. The zxing CaptureHelper drives the camera preview, viewfinder
 * and torch, and each lifecycle step is passed to it after the activity's own. A result starting
 * with b# opens an inspection, one starting with c# opens the person screen, and in every case the
 * screen then closes.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.king.zxing.CaptureHelper;
import com.king.zxing.OnCaptureCallback;
import com.king.zxing.ViewfinderView;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.utils.BarUtils;

@SuppressWarnings("all")
public class QRScanFragment extends MVPActivity<CommonPresenter> implements OnCaptureCallback {
    SurfaceView surfaceView;
    ViewfinderView viewfinderView;
    ImageView ivTorch;
    private CaptureHelper mCaptureHelper;

    @Override
    protected int layoutId() {
        return R.layout.fragment_qr_scan;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        // Transparent status bar with light-mode icons over the camera preview.
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);
        initCaptureHelper();
    }

    public void initCaptureHelper() {
        mCaptureHelper = new CaptureHelper(this, surfaceView, viewfinderView, ivTorch);
        mCaptureHelper.setOnCaptureCallback(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mCaptureHelper is created by initCaptureHelper from onContentViewSet. It must already be
        // set when super.onCreate returns, or this line throws NullPointerException.
        mCaptureHelper.onCreate();
    }

    @Override
    public void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mCaptureHelper.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCaptureHelper.onDestroy();
    }

    /**
     * 处理扫码结果
     *
     * @param result 扫码结果
     * @return 返回true表示拦截，将不自动执行后续逻辑，为false表示不拦截，默认不拦截
     */
    @Override
    public boolean onResultCallback(String result) {
        // The whole result, prefix included, is passed on. Text with any other prefix opens
        // nothing.
        if (result.startsWith("b#")) {
            //扫描到地址ID
            StartInspectionActivity.startSelf(this, result);
        } else if (result.startsWith("c#")) {
            //扫描到人员ID
            ScanPersonActivity.startSelf(this, result,true);
        }
        finish();
        // Returning true stops the library's default handling, as the doc comment describes;
        // finish has already been requested.
        return true;
    }

    void onClick() {
        finish();
    }
}
