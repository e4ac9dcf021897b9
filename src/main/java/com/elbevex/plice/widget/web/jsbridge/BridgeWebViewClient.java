/*
 * Sorts the URLs the WebView is about to load by prefix, in a fixed order: the origin check, then
 * the returned queue, then any other bridge URL as a new-message signal. Other URLs load normally.
 */
package com.elbevex.plice.widget.web.jsbridge;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * 应用打开的源的页面加载完成时注入桥接脚本，并截获桥接协议的 URL（yy://）交给 {@link BridgeWebView}；
 * 别的源的页面发来的桥接 URL 被丢弃
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Trust is judged by the page now shown, view.getUrl(), not by the bridge URL itself;
        // returning true stops the load.
        if (url.startsWith(BridgeWebView.SCHEME) && !webView.isTrusted(view.getUrl())) {
            return true;
        }
        if (url.startsWith(BridgeWebView.RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        }
        if (url.startsWith(BridgeWebView.SCHEME)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (webView.isTrusted(url)) {
            webView.injectBridge();
        }
    }
}
