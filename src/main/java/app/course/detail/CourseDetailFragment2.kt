/*
 * Shows a course chapter page in a JavaScript-bridge WebView and remembers how far the user
 * scrolled it. newInstance packs the class id, audition flag and HTML into arguments.
 * onViewInitialized reads them, sets up the web view through initWebView, builds the page URL from
 * the class id and loads it. On back, isBackInterceptEnabled stores the scroll offset under that
 * URL, and CourseWebViewClient reads it back to scroll when a page finishes loading, using the
 * zoom values it records. A homework-finished event from LiveEventBus sets a flag that
 * ChapterNavigator checks to choose which homework screen to open.
 */
package app.course.detail

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.viewModels
import app.bridge.AppActionHelper
import app.buycourse.ui.GalleryDialogFragment
import app.buycourse.ui.HomeworkFragment
import app.buycourse.ui.HomeworkFragment2
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.utils.JsonUtil
import app.utils.LogUtil
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.CourseDetailScrollIndexItem
import com.mirivan.cnc.bean.ImageListBean
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.mirivan.cnc.weight.MyBridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.weiget.CommonTopBarView

class CourseDetailFragment2 : BaseFragment() {

    private lateinit var classId: String
    private var isAudition: Boolean = false
    private var finishHomeWork = false

    private var galleryFragment: GalleryDialogFragment? = null
    private val courseViewModel by viewModels<CourseViewModel>()

    private var h5Content = ""
    private var pageUrl = ""
    override fun getLayoutId() = R.layout.fragment_course_detail

    companion object {
        /**
         * The argument keys written here are the ones onViewInitialized reads back. An h5Content
         * left at its default is stored as an empty string.
         */
        fun newInstance(classId: String, isAudition: Boolean, h5Content: String = ""): CourseDetailFragment2 {
            val fragment = CourseDetailFragment2()
            val args = Bundle()
            args.putString("class_id", classId)
            args.putBoolean("is_audition", isAudition)
            args.putString("courseDetailFromH5", h5Content)
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Only a true event changes the flag, so once set it stays set for the life of this fragment
     * instance, and false events are ignored.
     */
    private fun onFinishHomeWork(t: Boolean) {
        if (t) finishHomeWork = true
    }

    private fun onJsImageClick(data: String, callBackFunction: CallBackFunction) {
        LogUtil.logDebug("jsToIosImgHander", data)
        // If parsing gives null, the next two lines fall back to an empty URL list and index 0, so
        // the gallery is still created.
        val imgList: ImageListBean? = JsonUtil.fromJson(data, ImageListBean::class.java)
        val urlList: List<String> = imgList?.imgSrcList ?: listOf()
        val index: Int = imgList?.imgIndex ?: 0
        galleryFragment = GalleryDialogFragment(urlList, index)
        galleryFragment?.fragmentManager?.beginTransaction()?.addSharedElement(view!!.findViewById<View>(R.id.tv_examination_place), "transition_gallery")
                ?.addToBackStack("PRODUCT_DETAIL_ACTIVITY")
        galleryFragment?.show(baseActivity.supportFragmentManager,"PRODUCT_GALLERY_FRAGMENT")
    }

    /**
     * Adds a viewport fixed to device width and a style capping every image at 100% width, so wide
     * pictures scale down instead of overflowing.
     */
    private fun wrapHtml(htmlFragment: String) =
        "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$htmlFragment</body></html>"

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSettings = view!!.findViewById<MyBridgeWebView>(R.id.tv_con).settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = true
        webSettings.blockNetworkImage = true
        webSettings.allowFileAccess = true
        webSettings.saveFormData = true
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con).setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The handler name must match the one the page's script calls through the bridge, and each
        // call opens the image gallery.
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con)
            .registerHandler("jsToIosImgHander") { data, callBackFunction ->
                onJsImageClick(data, callBackFunction)
            }
        // The custom client set here is what restores the saved scroll offset and tracks zoom
        // changes.
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con).webViewClient =
                CourseWebViewClient()
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con).webChromeClient = WebChromeClient()
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con).settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // This later assignment replaces the earlier true value, so network images do load.
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con).settings.blockNetworkImage = false
        view!!.findViewById<MyBridgeWebView>(R.id.tv_con)
            .setOnScrollChangeListener(object : com.mirivan.cnc.weight.MyBridgeWebView.ScrollChangeListener {
                override fun onScrollTop(l: Int, t: Int, oldl: Int, oldt: Int) {
                }

                override fun onScrollMiddle(x: Int, y: Int, oldx: Int, oldy: Int) {
                }

                override fun onScrollBottom(x: Int, y: Int, oldx: Int, oldy: Int) {
                }
            })
    }

    // Remembers the scroll position of the page before leaving
    override fun isBackInterceptEnabled() : Boolean{
        // Converts the offset back to the scale before the last zoom change. For example, scrollY
        // 600 with scale 2 and previousScale 1 gives 300. With no zoom change both are 1 and the
        // raw offset is kept.
        val y= (view!!.findViewById<MyBridgeWebView>(R.id.tv_con).scrollY / scale) * previousScale
  val item=CourseDetailScrollIndexItem(
      pageUrl,
      y.toInt()
  )
        // The offset is stored under pageUrl, the same key onPageFinished looks up, so it is
        // restored when this chapter is opened again.
        AppActionHelper.saveScrollIndex(item)
        return super.isBackInterceptEnabled()
    }

    override fun onViewInitialized(view: View) {

        this.view!!.findViewById<CommonTopBarView>(R.id.ctb_courseDetail).setBackClickHandler { baseActivity.onBackPressed() }
        // Without arguments classId stays unset and reading it below would throw, so the fragment
        // has to be created through newInstance.
        arguments?.let {
            classId = it.getString("class_id", "")
            isAudition = it.getBoolean("is_audition", false)
            h5Content = it.getString("courseDetailFromH5", "")

        }
        initWebView()
        val rich = wrapHtml(h5Content)
        // The URL depends only on the shared base URL and classId, so it also serves as the key
        // for the saved scroll offset.
        pageUrl = AppActionHelper.currentUrl + "app/chapter/show/" + classId + ".html"
        this.view!!.findViewById<MyBridgeWebView>(R.id.tv_con).loadUrl(pageUrl)


        // Passing this fragment as lifecycle owner ties event delivery to its lifecycle.
        LiveEventBus
            .get("finishHomeWork", Boolean::class.java)
            .observe(this, this::onFinishHomeWork)

    }

    /**
     * Both fields stay 1 (no zoom) until onScaleChanged runs, and only that callback updates them.
     */
    private var scale = 1f
    private var previousScale = 1f

    /**
     * An instance is built inside initWebView, after the view exists, so the lookup passed to the
     * constructor finds the web view.
     */
    inner class CourseWebViewClient : BridgeWebViewClient(view?.findViewById<BridgeWebView>(R.id.tv_con)) {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            try {
                // Any exception while reading or applying the saved offset is swallowed, and the
                // page stays where it loaded.
                val i = AppActionHelper.getScrollIndex(pageUrl)
                this@CourseDetailFragment2.view!!.findViewById<MyBridgeWebView>(R.id.tv_con).scrollTo(0,i)
            } catch (e: Exception) {

            }
        }

        /**
         * This is the only place scale and previousScale change, and isBackInterceptEnabled uses
         * them to adjust the saved offset.
         */
        override fun onScaleChanged(view: WebView?, oldScale: Float, newScale: Float) {
            super.onScaleChanged(view, oldScale, newScale)
            scale = newScale
            previousScale = oldScale
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }
    }


    /**
     * ChapterNavigator is handed to the binding along with the view model.
     */
    override fun getBindingConfig() = ViewModelBinding(courseViewModel, ChapterNavigator())

    inner class ChapterNavigator : BindingConfig() {

        // Opens HomeworkFragment once a finished-homework event has arrived, and HomeworkFragment2
        // otherwise, both for the current classId.
        fun onNavigate() {
            if (finishHomeWork) startFragment(HomeworkFragment.newInstance(classId))
            else startFragment(HomeworkFragment2.newInstance(classId))


        }

    }

}
