package com.elbevex.plice.widget.web.jsbridge;

/**
 * 页面通过 WebViewJavascriptBridge.callHandler(name, data, callback) 调用的原生处理
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
