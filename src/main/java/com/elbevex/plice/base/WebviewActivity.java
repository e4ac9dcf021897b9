/*
 * Simple web screen. startSelf puts the title and url into intent extras. Once views are bound,
 * onContentViewSet shows the title in the toolbar and loads the url in a plain WebView.
 */
package com.elbevex.plice.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.elbevex.plice.R;
import com.elbevex.plice.view.TitleToolBar;

public class WebviewActivity extends BaseActivity {

    TitleToolBar toolbar;
    WebView h5Layout;



    public static void startSelf(Activity context, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        toolbar.setTitle(getIntent().getStringExtra("title"));

        h5Layout.loadUrl(getIntent().getStringExtra("url"));

    }
}
