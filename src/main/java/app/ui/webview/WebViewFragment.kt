/*
 * Hosts a BridgeWebView that opens a URL taken from the fragment's arguments. The toolbar shows
 * either the caller's title or, when the flag is on, the loaded page's title. configureWebView
 * sets up the settings, the JavaScript bridge and the title callback. After that,
 * onViewInitialized reads the arguments and calls loadUrl. newInstance packs the title, URL and
 * flag into the Bundle under the companion's keys.
 */
package app.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import com.mirivan.cnc.R
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.melbelix.baselib.weiget.CommonTopBarView
import app.bridge.JsBridge
import app.core.base.BaseFragment

class WebViewFragment : BaseFragment(){
    /**
     * Set from the arguments before the URL loads. The title callback reads it.
     */
    var showWebTitle:Boolean=false
    var title=""
    override fun onViewInitialized(view: View) {
        // Runs before loadUrl so the settings and bridge handlers apply to the first page.
        configureWebView();
        requireView().findViewById<CommonTopBarView>(R.id.ctb_webView)!!.setBackClickHandler{
            baseActivity.onBackPressed()
        }
        arguments?.let {
            // A missing title falls back to an empty string and a missing flag to false, while a
            // missing URL throws at url!!.
            title= it.getString(ARG_TITLE,"");
            val url = it.getString(ARG_URL)
            showWebTitle=it.getBoolean(ARG_OPEN_WEB_TITLE,false)
            requireView().findViewById<CommonTopBarView>(R.id.ctb_webView)!!.setTitle(title);
            requireView().findViewById<BridgeWebView>(R.id.web_view)!!.loadUrl(url!!)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val settings = requireView().findViewById<BridgeWebView>(R.id.web_view)!!.settings
        settings.javaScriptEnabled = true
        // Pages loaded over HTTPS may not pull in HTTP resources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.allowFileAccessFromFileURLs = false
        settings.setGeolocationEnabled(true)

        // Exposes a JsBridge object to page scripts under the name "eating".
        requireView().findViewById<BridgeWebView>(R.id.web_view)!!.addJavascriptInterface(JsBridge(object : JsBridge.AndroidJsCall {}), "eating")
        // A page call to this handler only shows its data in a toast.
        requireView().findViewById<BridgeWebView>(R.id.web_view)!!.registerHandler ("jsToIosImgHander") { data, callback -> Toast.makeText(baseActivity, "js返回:$data", Toast.LENGTH_LONG).show() }

        requireView().findViewById<BridgeWebView>(R.id.web_view)!!.setWebChromeClient(object:WebChromeClient(){
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // Exceptions are swallowed here, including requireView throwing when a title
                // arrives after the view is gone.
                try {
                    if(showWebTitle){
                        //打开页面后，再次修改标题为页面标题
                        if(!title.isNullOrEmpty()){
                            requireView().findViewById<CommonTopBarView>(R.id.ctb_webView)?.setTitle(title ?: this@WebViewFragment.title);
                        }
                    }
                } catch (e: Exception) {
                }
            }

        })
    }
    override fun getLayoutId(): Int {
        return R.layout.fragment_webview
    }
    companion object {
        private const val ARG_URL = "webView_title_url"
        private const val ARG_TITLE = "webView_title"
        private const val ARG_OPEN_WEB_TITLE = "web_show_web_title"
        /**
         * openWebTitle defaults to true here, whereas onViewInitialized treats an absent flag as
         * false.
         */
        fun newInstance(title:String,url: String,openWebTitle:Boolean=true): WebViewFragment {
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_URL, url)
                putBoolean(ARG_OPEN_WEB_TITLE, openWebTitle)
            }
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
