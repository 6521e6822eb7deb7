// Stand-in for the JsBridge library's BridgeWebView (com.github.lzyzsd:jsbridge, not served), with its protocol:
// the page queues {handlerName, data, callbackId} messages and signals yy://__QUEUE_MESSAGE__/; the view fetches
// the queue (answer yy://return/_fetchQueue/<json>), calls each registered handler, and hands the handler's
// answer back to the page's callback.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    static final String SCHEMA = "yy://", RETURN = "yy://return/";
    static final String SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var f=document.createElement('iframe'),q=[],h={},c={},n=0;f.style.display='none';document.documentElement.appendChild(f);"
            + "function s(m,r){if(r){var i='cb_'+(++n)+'_'+Date.now();c[i]=r;m.callbackId=i;}q.push(m);f.src='yy://__QUEUE_MESSAGE__/';}"
            + "var b=window.WebViewJavascriptBridge={registerHandler:function(k,v){h[k]=v;},callHandler:function(k,d,r){s({handlerName:k,data:d},r);},"
            + "_fetchQueue:function(){var t=JSON.stringify(q);q=[];f.src='yy://return/_fetchQueue/'+encodeURIComponent(t);},"
            + "_handleMessageFromNative:function(j){var m=JSON.parse(j),r=c[m.responseId];delete c[m.responseId];if(r)r(m.responseData);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');e.bridge=b;document.dispatchEvent(e);})();";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    /** yy://return/<function>/<data>: the page's answer to a javascript: call made with a callback. */
    void handlerReturnData(String url) {
        String rest = url.substring(RETURN.length());
        int slash = rest.indexOf('/');
        CallBackFunction f = responseCallbacks.remove(slash < 0 ? rest : rest.substring(0, slash));
        if (f != null) f.onCallBack(slash < 0 ? null : rest.substring(slash + 1));
    }

    void flushMessageQueue() {
        if (Looper.myLooper() != Looper.getMainLooper()) return;
        responseCallbacks.put("_fetchQueue", this::dispatchQueue);
        loadUrl("javascript:WebViewJavascriptBridge._fetchQueue();");
    }

    private void dispatchQueue(String data) {
        JSONArray list;
        try {
            list = new JSONArray(data);
        } catch (JSONException | NullPointerException e) {
            return;
        }
        // The library also reads a responseId in each queued message and passes its responseData
        // to the Java callback waiting under that id. This stub reads only handlerName, data and
        // callbackId, so a page's answer to a call made from Java is skipped here.
        for (int i = 0; i < list.length(); i++) {
            JSONObject m = list.optJSONObject(i);
            BridgeHandler handler = m == null ? null : messageHandlers.get(m.optString("handlerName"));
            if (handler == null) continue;
            String callbackId = m.optString("callbackId");
            handler.handler(m.isNull("data") ? null : m.optString("data"), answer -> {
                if (!callbackId.isEmpty()) respond(callbackId, answer);
            });
        }
    }

    private void respond(String callbackId, String answer) {
        JSONObject m = new JSONObject();
        try {
            m.put("responseId", callbackId).put("responseData", answer);
        } catch (JSONException ignored) {
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(m.toString()) + ");");
    }
}
