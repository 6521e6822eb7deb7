/*
 * Shows a web page under a top bar whose title comes either from the launching intent or from the
 * loaded page. start puts the title, the URL and the page-title flag into the intent. initView
 * first configures the web view, then reads those extras and loads the URL. The flag is kept in a
 * field that the chrome client reads each time a page reports its title. It is set before the URL
 * loads, so it is in place before any title arrives.
 */
package com.mirivan.cnc.fragment.brower

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.bridge.JsBridge
import app.bridge.JsBridge.AndroidJsCall
import app.core.base.BaseActivity
import com.mirivan.cnc.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.melbelix.baselib.weiget.CommonTopBarView
import kotlinx.android.synthetic.main.activity_web_view.*

class WebViewActivity : BaseActivity() {

    private var showWebTitle = false
    private var title = ""

    override fun getLayoutId() = R.layout.activity_web_view

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // Settings and handlers are applied before the loadUrl call below, so the first page
        // already runs with them.
        setupWebView()
        ctb_webView.setBackClickHandler { activity.onBackPressed() }
        intent?.let {
            // If the extra is absent, the title stays the empty default.
            it.getStringExtra(WEBVIEW_TITLE)?.let { title = it }
            val url = it.getStringExtra(WEBVIEW_TITLE_URL)
            showWebTitle = it.getBooleanExtra(WEB_SHOW_WEB_TITLE,false)
            ctb_webView.setTitle(title)
            // start always puts the URL extra, so this assertion only fails for intents built
            // without it.
            web_view.loadUrl(url!!)
        }
    }

    /**
     * 配置WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun setupWebView() {
        val settings = web_view.getSettings()
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.allowFileAccessFromFileURLs = false
        settings.setGeolocationEnabled(true)
        this.web_view.addJavascriptInterface(
            JsBridge(object : AndroidJsCall {
            }), "eating"
        )

        // Data sent by the page under this handler name is shown in a long toast.
        this.web_view.registerHandler("jsToIosImgHander") { data, callback ->
            Toast.makeText(
                activity,
                "js返回:$data",
                Toast.LENGTH_LONG
            ).show()
        }

        this.web_view.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // When the flag is off, the title set from the intent in initView stays, and a
                // null page title becomes empty.
                if (showWebTitle) {
                    ctb_webView.setTitle(title ?: "")
                }
            }
        })
    }

    companion object {
        private const val WEBVIEW_TITLE = "webView_title"
        private const val WEBVIEW_TITLE_URL = "webView_title_url"
        private const val WEB_SHOW_WEB_TITLE = "web_show_web_title"
        fun start(context: Context, title: String, url: String,showWebTitle : Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(WEBVIEW_TITLE, title)
            intent.putExtra(WEBVIEW_TITLE_URL, url)
            intent.putExtra(WEB_SHOW_WEB_TITLE,showWebTitle)
            context.startActivity(intent)
        }
    }
}
