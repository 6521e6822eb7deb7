/*
 * Holds an AndroidJsCall and exposes jsToIosImageHander to page JavaScript through
 * @JavascriptInterface. The page can call it only after this object is registered on a WebView.
 */
package app.bridge

import android.webkit.JavascriptInterface

import app.utils.JsonUtil
import app.utils.LogUtil

import com.mirivan.cnc.bean.ImageListBean

/**
 * JS调用Android的桥梁
 */
class JsBridge(private val androidJsCall: AndroidJsCall) {

    //js调用安卓方法通知
    @JavascriptInterface
    fun jsToIosImageHander() {
        LogUtil.logDebug("chr", "js调用安卓成功")

        val imageList = JsonUtil.fromJson(
            "{\"index\":0,\"obj\":[\"image\",\"image\",\"image\"]}}",
            ImageListBean::class.java
        )
    }

    interface AndroidJsCall {
    }
}
