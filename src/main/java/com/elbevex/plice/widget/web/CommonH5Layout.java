/*
 * Frame layout that hosts a CustomWebView and an error view inflated lazily from a ViewStub,
 * switching between them as pages load. The web client hides the page and any error view when a
 * real page starts, and the chrome client reveals the page once progress reaches 100. A load error
 * shows the error view and replaces the page with about:blank. Tapping the error view calls the
 * reload listener, page titles pass on to an optional title listener, and onResume and onPause
 * pass lifecycle calls to the web view.
 */
package com.elbevex.plice.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.elbevex.plice.R;
import com.elbevex.plice.utils.Logger;
import com.elbevex.plice.utils.NetworkUtils;

public class CommonH5Layout extends FrameLayout implements CustomWebView.OnWebTitleListener {

    private CustomWebView webview;
    private ViewStub viewstub;
    private View viewstubLayout;
    private OnReloadListener onReloadListener;
    private CustomWebView.OnWebTitleListener onWebTitleListener;
    private boolean loadError;
    private boolean backEnabled = false;
    /**
     * When set, the next history update clears the back stack and resets the flag, so it acts once
     * per setClearHistoryOnce(true).
     */
    private boolean clearHistoryOnce;

    public CommonH5Layout(Context context) {
        this(context, null);
    }

    public CommonH5Layout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonH5Layout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);

        webview = new CustomWebView(context);
        // Passing this layout as the title listener means CustomWebClient reports each finished
        // page's title through onReceivedTitle below.
        webview.setWebViewClient(new CustomWebView.CustomWebClient(webview, this) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // 出错时载入的空白页不收起错误视图
                if (NetworkUtils.isConnected() && !"about:blank".equals(url)) {
                    switchWebViewVisible(false);
                    dismissError();
                    startLoading();
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (clearHistoryOnce) {
                    clearHistoryOnce = false;
                    // Clearing here, after the new entry is recorded, leaves the current page as
                    // the only history item.
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Failed .ico requests, such as a missing favicon, are ignored so they do not
                // replace a working page with the error view.
                if (failingUrl.endsWith(".ico")) return;
                Logger.e("H5_ERROR", errorCode, description, failingUrl);
                showError();
                cancelLoading();
            }
        });
        // This replaces the chrome client that CustomWebView installs, so titles arrive only
        // through the web client's onPageFinished path.
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    cancelLoading();
                    switchWebViewVisible(true);
                }
            }
        });

        viewstub = new ViewStub(context, R.layout.include_viewstub_h5);
        // The page starts invisible and stays so until progress reaches 100.
        switchWebViewVisible(false);
        addView(webview, generateDefaultLayoutParams());
        LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.width = LayoutParams.WRAP_CONTENT;
        layoutParams.height = LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        // Added after the web view, so the centred error view draws above it.
        addView(viewstub, layoutParams);
    }

    public void setClearHistoryOnce(boolean clearHistoryOnce) {
        this.clearHistoryOnce = clearHistoryOnce;
    }

    private void switchWebViewVisible(boolean isVisible) {
        webview.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    private void startLoading() {

    }

    private void cancelLoading() {

    }

    public void onResume() {
        if (webview != null) webview.onResume();
    }

    public void onPause() {
        if (webview != null) webview.onPause();
    }

    public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }

    public CustomWebView getWebview() {
        return webview;
    }

    public interface OnReloadListener {
        void onReload();
    }

    private void showError() {
        loadError = true;
        cancelLoading();
        switchWebViewVisible(false);
        // Loading a blank page drops the failed content; onPageStarted recognises this URL and
        // leaves the error view up.
        webview.loadUrl("about:blank");
        // A ViewStub can inflate only once, so later errors just make the existing view visible
        // again.
        if (viewstubLayout == null) {
            viewstubLayout = viewstub.inflate();
            viewstubLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadListener != null) onReloadListener.onReload();
                }
            });
        } else {
            viewstubLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides only when the error view exists; before the first error there is nothing to hide.
     */
    public void dismissError() {
        loadError = false;
        if (viewstubLayout != null) viewstubLayout.setVisibility(View.GONE);
    }

    public boolean isLoadError() {
        return loadError;
    }

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public void setOnWebTitleListener(CustomWebView.OnWebTitleListener onWebTitleListener) {
        this.onWebTitleListener = onWebTitleListener;
    }

    @Override
    public void onReceivedTitle(String title) {
        if (onWebTitleListener != null) onWebTitleListener.onReceivedTitle(title);
    }
}
