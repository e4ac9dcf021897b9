package com.elbevex.plice.widget.web.jsbridge;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * JsBridge（lzyzsd 协议）的 X5 WebView：页面调用 WebViewJavascriptBridge.callHandler(name, data, callback)，
 * 消息进入页面的队列并以 yy://__QUEUE_MESSAGE__/ 通知原生；原生取回队列（yy://return/_fetchQueue/[消息]），
 * 交给 {@link #registerHandler} 注册的 {@link BridgeHandler}，处理结果经 {@link CallBackFunction} 回到页面。
 * 桥只给与 {@link #loadUrl} 打开的页面同源的页面用。
 */
public class BridgeWebView extends WebView {
    static final String SCHEME = "yy://";
    /**
     * This starts with SCHEME, so the client must test this prefix before the bare scheme;
     * otherwise a returned queue would be read as a new-message signal and start another fetch.
     */
    static final String RETURN_DATA = SCHEME + "return/_fetchQueue/";
    private static final String JS_FETCH_QUEUE = "WebViewJavascriptBridge._fetchQueue();";
    /**
     * The %s receives a quoted JSON string, which the page's _handleMessageFromNative parses back
     * into an object with responseId and responseData.
     */
    private static final String JS_HANDLE_MESSAGE = "WebViewJavascriptBridge._handleMessageFromNative(%s);";

    // 注入页面的桥接脚本
    private static final String BRIDGE_JS = "(function() {"
            + "if (window.WebViewJavascriptBridge) { return; }"
            + "var queue = [], callbacks = {}, uid = 1;"
            + "var frame = document.createElement('iframe');"
            + "frame.style.display = 'none';"
            + "document.documentElement.appendChild(frame);"
            + "window.WebViewJavascriptBridge = {"
            + "  callHandler: function(handlerName, data, callback) {"
            + "    var message = {handlerName: handlerName, data: data};"
            + "    if (callback) {"
            + "      var id = 'cb_' + (uid++) + '_' + new Date().getTime();"
            + "      callbacks[id] = callback;"
            + "      message.callbackId = id;"
            + "    }"
            + "    queue.push(message);"
            + "    frame.src = '" + SCHEME + "__QUEUE_MESSAGE__/';"
            + "  },"
            + "  _fetchQueue: function() {"
            + "    var messages = JSON.stringify(queue);"
            + "    queue = [];"
            + "    frame.src = '" + RETURN_DATA + "' + encodeURIComponent(messages);"
            + "  },"
            + "  _handleMessageFromNative: function(json) {"
            + "    var message = JSON.parse(json);"
            + "    var callback = callbacks[message.responseId];"
            + "    if (callback) { delete callbacks[message.responseId]; callback(message.responseData); }"
            + "  }"
            + "};"
            + "var event = document.createEvent('Events');"
            + "event.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(event);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    // 应用自己打开的页面的源：只有这个源的页面能用桥
    private String origin;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Script must run for the injected bridge and for every evaluateJavascript call below.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored; registering the same name again replaces the earlier handler.
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    @Override
    public void loadUrl(String url) {
        origin = originOf(url);
        super.loadUrl(url);
    }

    boolean isTrusted(String url) {
        // Only scheme and authority are compared, so any path on the same host passes, while
        // another host, port or scheme fails.
        return url != null && originOf(url).equals(origin);
    }

    private static String originOf(String url) {
        Uri uri = Uri.parse(url);
        return uri.getScheme() + "://" + uri.getAuthority();
    }

    void injectBridge() {
        // The script returns early if the bridge already exists, so a second injection keeps the
        // page's queue and pending callbacks.
        evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * 页面有新消息：请页面把队列交回来
     */
    void flushMessageQueue() {
        evaluateJavascript(JS_FETCH_QUEUE, null);
    }

    /**
     * 页面交回的消息队列：逐条交给注册的处理者
     */
    void handlerReturnData(String url) {
        // The client calls this only for URLs that start with RETURN_DATA, so the rest is the
        // page's encodeURIComponent output.
        String data = url.substring(RETURN_DATA.length());
        JSONArray messages;
        try {
            // URLDecoder would read a literal plus as a space; rewriting it as %2B first keeps it
            // a plus, as encodeURIComponent meant.
            messages = new JSONArray(URLDecoder.decode(data.replace("+", "%2B"), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            // A bad batch is dropped whole, and the page has already emptied its queue, so none of
            // those calls gets a reply.
            return;
        }
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            BridgeHandler handler = messageHandlers.get(message.optString("handlerName"));
            if (handler == null) {
                continue;
            }
            // Absent or JSON null data reaches the handler as null; any other value arrives in
            // string form, e.g. the number 5 as "5".
            String messageData = message.has("data") && !message.isNull("data") ? message.optString("data") : null;
            // A message without a callbackId still gets a callback, one that does nothing, so
            // handlers can always call it.
            handler.handler(messageData, responseTo(message.optString("callbackId", null)));
        }
    }

    /**
     * The page deletes its callback after the first reply, so later replies for the same id reach
     * no page code.
     */
    private CallBackFunction responseTo(final String callbackId) {
        return new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) {
                    return;
                }
                JSONObject response = new JSONObject();
                try {
                    response.put("responseId", callbackId);
                    response.put("responseData", data);
                } catch (JSONException e) {
                    return;
                }
                // quote turns the JSON text into an escaped JS string literal, which the page then
                // parses with JSON.parse.
                evaluateJavascript(String.format(JS_HANDLE_MESSAGE, JSONObject.quote(response.toString())), null);
            }
        };
    }
}
