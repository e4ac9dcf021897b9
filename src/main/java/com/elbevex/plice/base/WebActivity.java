/*
 * Shows a web page or an HTML string in an H5 layout. startSelf posts a WebBody as a sticky event
 * tagged "web", then opens this activity. The event arrives after setup; onEventReceived sets the
 * toolbar title and loads the content through onReload. The layout's reload request uses the same
 * onReload. The page's own title fills the toolbar only when no title was given, and the bridge
 * handler "finishPage" lets the page close the screen.
 */
package com.elbevex.plice.base;

import android.app.Activity;
import android.os.Bundle;

import com.elbevex.plice.R;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.utils.EmptyUtils;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.webview.WebBody;
import com.elbevex.plice.widget.web.CommonH5Layout;
import com.elbevex.plice.widget.web.CustomWebView;
import com.elbevex.plice.widget.web.jsbridge.BridgeHandler;
import com.elbevex.plice.widget.web.jsbridge.CallBackFunction;

public class WebActivity extends BaseActivity implements CommonH5Layout.OnReloadListener, CustomWebView.OnWebTitleListener {

    TitleToolBar toolbar;
    CommonH5Layout h5Layout;
    private WebBody webBody;

    public static void startSelf(Activity context, String title, String url, boolean isHtml) {
        // A null activity or an empty url means nothing is posted or opened.
        if (context == null || EmptyUtils.isEmpty(url)) return;
        WebBody data = new WebBody();
        data.setTitle(title);
        data.setUrl(url);
        data.setHtml(isHtml);
        EventHelper.postSticky("web", data);
        IntentUtils.gotoActivity(context, WebActivity.class, true);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        h5Layout.setOnReloadListener(this);
        h5Layout.setOnWebTitleListener(this);
        h5Layout.getWebview().registerHandler("finishPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });

    }

    @Override
    public void onEventReceived(Event<?> event) {
        // Other sticky events are ignored. The body type is checked before the cast.
        if (event.tag.equals("web") && event.body instanceof WebBody) {
            webBody = (WebBody) event.body;
            toolbar.setTitle(webBody.getTitle());
            onReload();
        }
    }


    @Override
    protected void onDestroy() {
        // The cache is cleared and the WebView destroyed before super.onDestroy unregisters from
        // events.
        h5Layout.getWebview().clearCache(true);
        h5Layout.getWebview().destroy();
        super.onDestroy();
    }

    @Override
    public void onReload() {
        // Until the sticky event arrives, there is nothing to load.
        if (webBody != null) {
            // In HTML mode the url field holds the markup, which is loaded as UTF-8 HTML through
            // loadData.
            if (webBody.isHtml()) {
                h5Layout.getWebview().loadData(webBody.getUrl(), "text/html; charset=UTF-8", null);
            } else {
                h5Layout.getWebview().loadUrl(webBody.getUrl());
            }
        }

    }

    @Override
    public void onReceivedTitle(String title) {
        if (webBody == null || EmptyUtils.isEmpty(webBody.getTitle()))
            toolbar.setTitle(title);
    }
}
