/*
 * Opens the first exam entry, checks the web page's article URL and title, then plays the page's
 * side of the bridge by hand so a registered handler runs and its toast can be checked.
 */
package com.mirivan.cnc.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.JsBridge;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mirivan.cnc.AppTestBase;
import com.mirivan.cnc.R;

import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WebTest extends AppTestBase {

    @Test
    public void webPageAnswersTheBridgeCallsOfItsPage() throws Exception {
        startMain();
        ((RecyclerView) shownTab().requireView().findViewById(R.id.rv_exam)).getChildAt(0).performClick();
        BridgeWebView web = top().requireView().findViewById(R.id.web_view);
        String url = server().baseUrl() + "page/article/403.html";
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // No page runs under Robolectric, so the title is handed to the chrome client by hand.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "报考须知");
        assertEquals("报考须知", text(top().requireView().findViewById(R.id.tvTitle)));

        // the page loads, then calls WebViewJavascriptBridge.callHandler('jsToIosImgHander', 'img-3', callback)
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:(function(){if(window.WebViewJavascriptBridge)"));
        // This must come before the return URL, because it registers the _fetchQueue callback that
        // URL is routed to; without it the queue is dropped.
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://__QUEUE_MESSAGE__/"));
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue();", shadowOf(web).getLastLoadedUrl());
        String queue = "[{\"handlerName\":\"jsToIosImgHander\",\"data\":\"img-3\",\"callbackId\":\"cb_1\"}]";
        // The queue is URL-encoded as the page's encodeURIComponent would encode it; the client
        // decodes it and hands data img-3 to the handler.
        assertTrue(client.shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + URLEncoder.encode(queue, "UTF-8")));
        assertEquals("js返回:img-3", ShadowToast.getTextOfLatestToast());
        ((JsBridge) shadowOf(web).getJavascriptInterface("eating")).jsToIosImageHander();
    }
}
