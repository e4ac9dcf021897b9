/*
 * BridgeWebView subclass that applies fixed settings: wide-viewport layout, pinch zoom without
 * on-screen controls, DOM storage and caching. It forwards page titles to a listener and tears
 * itself down when detached from the window. Its nested CustomWebClient answers requests for CSS,
 * PNG and JS files from bundled assets when a file of that name is listed under web/css, web/image
 * or web/js. Any other request goes to the network.
 */
package com.elbevex.plice.widget.web;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.elbevex.plice.utils.CollectionUtils;
import com.elbevex.plice.utils.Logger;
import com.elbevex.plice.utils.NetworkUtils;
import com.elbevex.plice.utils.Utils;
import com.elbevex.plice.widget.web.jsbridge.BridgeWebView;
import com.elbevex.plice.widget.web.jsbridge.BridgeWebViewClient;

import java.io.File;
import java.io.IOException;

public class CustomWebView extends BridgeWebView {

    private static final String TAG = "CustomWebView";
    private OnWebTitleListener onWebTitleListener;

    public CustomWebView(Context context) {
        this(context, null);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_HARDWARE, null);

        WebSettings webSettings = getSettings();

        //打开页面时， 自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小

        //设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        // 联网时使用默认缓存策略
        if (NetworkUtils.isConnected()) {
            // When offline, the cache mode is left at whatever the settings already hold.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // App cache files go under the app's cache directory in web_cache.
        webSettings.setAppCachePath(getContext().getCacheDir() + File.separator + "web_cache");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lollipop and later block mixed HTTP content on HTTPS pages by default; compatibility
            // mode lets some of it load.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // The field is read at callback time, so a listener set later still gets titles, unless a
        // caller replaces this chrome client.
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (onWebTitleListener != null) onWebTitleListener.onReceivedTitle(title);
            }
        });

    }

    @Override
    public void loadUrl(String url) {
        super.loadUrl(url);
        // Every load is logged, including the about:blank loaded during teardown.
        Logger.d("Url", url);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //销毁Webview
        loadUrl("about:blank");
        // Pending messages on the view's handler are dropped so none run after the view is
        // destroyed.
        if (getHandler() != null)
            getHandler().removeCallbacksAndMessages(null);
        stopLoading();
        getSettings().setJavaScriptEnabled(false);
        clearHistory();
        setWebChromeClient(null);
        setWebViewClient(null);
        setTag(null);
        removeAllViews();
        // After destroy the instance cannot load again, so a CustomWebView cannot be reused once
        // detached from its window.
        destroy();
    }

    public void setOnWebTitleListener(OnWebTitleListener onWebTitleListener) {
        this.onWebTitleListener = onWebTitleListener;
    }

    public static class CustomWebClient extends BridgeWebViewClient {
        //CSS/js/image
        private static String[] OFFLINE_CSS;
        private static String[] OFFLINE_IMAGE;
        private static String[] OFFLINE_JS;

        static {
            // Asset names are listed once, when the class is initialised through Utils.getApp().
            // If listing throws, the arrays not yet assigned stay null.
            try {
                OFFLINE_CSS = Utils.getApp().getAssets().list("web/css");
                OFFLINE_IMAGE = Utils.getApp().getAssets().list("web/image");
                OFFLINE_JS = Utils.getApp().getAssets().list("web/js");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        private Context context;
        private OnWebTitleListener onWebTitleListener;

        public CustomWebClient(CustomWebView webView) {
            super(webView);
            this.context = webView.getContext();
        }

        public CustomWebClient(CustomWebView webView, OnWebTitleListener onWebTitleListener) {
            super(webView);
            this.context = webView.getContext();
            this.onWebTitleListener = onWebTitleListener;
        }


        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            // Reports the title after every finished page, in addition to any title the chrome
            // client delivers.
            if (onWebTitleListener != null) {
                onWebTitleListener.onReceivedTitle(webView.getTitle());
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webview, String url) {
            String lastPath = Uri.parse(url).getLastPathSegment();

            // Returning null lets the WebView fetch the resource itself.
            if (TextUtils.isEmpty(lastPath)) return null;

            // The type is picked by substring, then the name must be found in that type's asset
            // list by CollectionUtils.searchFirstIndex. A hit serves the asset; anything else
            // falls through to the network.
            if (lastPath.contains(".css")) {
                if (CollectionUtils.searchFirstIndex(OFFLINE_CSS, lastPath) != -1)
                    return loadResource("web/css/" + lastPath, false);
            } else if (lastPath.contains(".png")) {
                if (CollectionUtils.searchFirstIndex(OFFLINE_IMAGE, lastPath) != -1)
                    return loadResource("web/image/" + lastPath, true);
            } else if (lastPath.contains(".js")) {
                if (CollectionUtils.searchFirstIndex(OFFLINE_JS, lastPath) != -1)
                    return loadResource("web/js/" + lastPath, false);
            }

            return null;
        }

        private WebResourceResponse loadResource(String fileName, boolean isImage) {
            try {
                Logger.d("WebView", "本地资源");
                // PNG assets are labelled image/png, while CSS and JS get an empty MIME type. The
                // asset stream is handed to the WebView to read.
                return new WebResourceResponse(isImage ? "image/png" : "", "utf-8", context.getAssets().open(fileName));
            } catch (IOException e) {
                e.printStackTrace();
                // A missing or unreadable asset returns null, which sends the request to the
                // network.
                return null;
            }
        }
    }

    public interface OnWebTitleListener {
        void onReceivedTitle(String title);
    }
}
