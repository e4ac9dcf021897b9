/*
 * Keeps only the latest options as JSON and tracks the page through two flags: neither is set
 * before the first draw request, pageLoading is set while the asset page loads, and pageLoaded is
 * set once onPageFinished has run.
 */
package com.elbevex.plice.AAChartCoreLib.AAChartCreator;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elbevex.plice.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.google.gson.Gson;

import org.json.JSONObject;

/**
 * 图表视图：把 {@link AAOptions} 转成 JSON，交给图表页面 AAChartView.html 的 loadTheHighChartView 绘制。
 * 页面未加载完时先保存配置，加载完成后再绘制。
 */
public class AAChartView extends WebView {
    private static final String CHART_PAGE = "file:///android_asset/AAChartView.html";

    private String optionsJson;
    private boolean pageLoading;
    private boolean pageLoaded;

    @SuppressLint("SetJavaScriptEnabled")
    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageLoading = false;
                pageLoaded = true;
                drawChart();
            }
        });
    }

    /**
     * The page is requested at most once. Repeated calls before it finishes only replace
     * optionsJson, so onPageFinished draws the last options passed in; once the page has loaded,
     * each call redraws at once.
     */
    public void aa_drawChartWithChartOptions(AAOptions options) {
        optionsJson = new Gson().toJson(options);
        if (pageLoaded) {
            drawChart();
        } else if (!pageLoading) {
            pageLoading = true;
            loadUrl(CHART_PAGE);
        }
    }

    private void drawChart() {
        if (optionsJson == null) {
            return;
        }
        // JSONObject.quote turns the JSON into a JavaScript string literal, so the page function
        // receives text rather than an object.
        evaluateJavascript("loadTheHighChartView(" + JSONObject.quote(optionsJson) + ");", null);
    }
}
