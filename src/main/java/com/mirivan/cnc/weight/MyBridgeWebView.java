/*
 * Extends a JS bridge WebView so that each scroll change reports whether the page is at its
 * bottom, its top or in between. It compares the scaled content height with the visible height
 * plus the scroll offset, then calls one ScrollChangeListener method.
 */
package com.mirivan.cnc.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * Description:自己特定的webview，（js到java，java到js）,并重写监听方法实现监听
 */

public class MyBridgeWebView extends BridgeWebView {

    public MyBridgeWebView(Context context) {
        super(context);
    }

    public MyBridgeWebView(Context context, AttributeSet set) {
        super(context, set);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // WebView的总高度
        float contentHeight = 0;
        // getContentHeight is unscaled; multiplying by the zoom scale gives pixels comparable with
        // getHeight.
        contentHeight = getContentHeight() * getScale();
        // WebView的现高度
        float webViewHeight = getHeight()
                + getScrollY();
        //在底部
        Log.d("MyBridgeWebView", "webview.getScrollY()====>>" + getScrollY());
        // Bottom is tested first, within 1 pixel. For example, content 2000, view 800 and scrollY
        // 1200 give 2000, which reports bottom. A page no taller than the view reports bottom even
        // at scrollY 0.
        if (Math.abs(contentHeight - webViewHeight) < 1) {
            scrollListener.onScrollBottom(l, t, oldl, oldt);
        } else if (this.getScrollY() == 0) {
            scrollListener.onScrollTop(l, t, oldl, oldt);
        } else {
            scrollListener.onScrollMiddle(l, t, oldl, oldt);
        }
    }

    public ScrollChangeListener scrollListener;

    public void setOnScrollChangeListener(ScrollChangeListener listener) {
        this.scrollListener = listener;
    }

    public interface ScrollChangeListener {
        void onScrollTop(int l, int t, int oldl, int oldt);

        void onScrollBottom(int l, int t, int oldl, int oldt);

        void onScrollMiddle(int l, int t, int oldl, int oldt);
    }
}
