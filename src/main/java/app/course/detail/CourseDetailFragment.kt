/*
 * Shows one training-camp course and keeps it up to date. loadTrainingCamp fetches the course
 * through CourseViewModel, then fills the cover, the web description, the optional certificate
 * badge and the chapter catalog adapter. Tab titles, colors and visibility live in CourseViewModel
 * LiveData that the layout binds together with ActionHandler, and several paths rewrite those same
 * values. The view setup, LiveEventBus events and buy or login results all lead back to
 * loadTrainingCamp, which needs id to be set from the arguments first. A player observer keeps the
 * catalog's isPlaying flags matched to the chapter that PlayerManager is playing.
 */
package app.course.detail

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.core.base.BaseFragment
import app.utils.DensityUtils
import app.utils.JsonUtil
import app.utils.ToastUtils
import app.image2.ImageLoaders
import app.adapter.CourseCatalogAdapter
import app.buycourse.ui.GalleryDialogFragment
import app.buycourse.ui.MakeCertificateFragment
import app.client.core.ui.login.LoginFragment
import app.bridge.AppActionHelper
import app.player.PlayerManager
import com.mirivan.cnc.R
import com.mirivan.cnc.activity.MainActivity
import com.mirivan.cnc.bean.ImageListBean
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.mirivan.cnc.weight.dialog.ShareDialog
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.AppMemberCatalogVOSItem
import com.melbelix.baselib.bean.res.AppMemberChapterVOSItem
import com.melbelix.baselib.bean.res.ChapterListBean
import com.melbelix.baselib.bean.res.UnlockChapterListBean
import kotlinx.android.synthetic.main.fragment_course_detail3.*
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Chapter playback goes through the host activity cast to MainActivity, so a host of another type
 * skips playback without an error.
 */
class CourseDetailFragment : BaseFragment() {
    private val configViewModel: ConfigViewModel by activityViewModels()
    private val courseViewModel: CourseViewModel by activityViewModels()

    private var courseCatalogAdapter: CourseCatalogAdapter? = null
    /**
     * Assigned only when arguments exist; loadTrainingCamp reads it, so a fragment created without
     * arguments fails on the first load.
     */
    private lateinit var id: String
    private var courseTitle = ""
    /**
     * Decides which tab state the ActionHandler toggles produce. Every successful load sets it to
     * true, so the buyFlag argument only matters until the first response arrives.
     */
    private var buyFlag = false
    /**
     * Copied from id at the start of each load and compared with the player's media id, so player
     * updates only touch this catalog when the ids match.
     */
    private var courseId = ""
    /**
     * Assigned in the load callback and read when a chapter starts playback; chapters can only be
     * clicked once the adapter exists, and that same callback builds it.
     */
    private lateinit var coverUrl: String
    private lateinit var trainingName: String
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is assigned.
     * loadTrainingCamp assigns it and goToOrder reads it.
     */
    private var userCertificateImgOssId by Delegates.notNull<Int>()
    /**
     * Gates the certificate name and badge block in loadTrainingCamp; while it is false that block
     * is skipped and certificateStatus keeps its last value.
     */
    private var certificateMode = false
    /**
     * Passed on to MakeCertificateFragment: 1 when the certificate is finished, 0 when all
     * chapters are done but the certificate is not, otherwise unchanged.
     */
    private var certificateStatus = 0
    private var courseKeyword = ""

    /**
     * Wraps an HTML fragment in a full page with a viewport meta and CSS that caps image width at
     * the page width, so "<p>x</p>" becomes "<html><head>…</head><body><p>x</p></body></html>".
     */
    private fun buildHtmlDocument(html: String): String {
        val htmlStart = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto;}</style>" + // 直接输出真实标签
                "</head><body>"
        val htmlEnd = "</body></html>"
        return htmlStart + html + htmlEnd
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_choose_courese_list
    }

    /**
     * Only a true payload counts; null or false leave the page as it is. On true it applies the
     * purchased tab state, including buyVisible, and reloads so the catalog adapter is rebuilt
     * with buyFlag true.
     */
    private fun onWxBuyEvent(it: Boolean?) {
        if (it == true) {
            buyFlag = true
            courseViewModel.courseTitle.value = "目录"
            courseViewModel.shareTitle.value = "介绍"
            courseViewModel.placeholderColor.value = "#000000"
            courseViewModel.placeholderTextColor.value = "#B7B7B7"
            courseViewModel.loadingVisible.value = false
            courseViewModel.emptyVisible.value = true
            courseViewModel.buyVisible.value = true
            loadTrainingCamp()
        }
    }

    /**
     * Reloads on a true event so the certificate badge and status come from fresh course data.
     */
    private fun onMakeCertificateEvent(it: Boolean) {
        if (it) {
            loadTrainingCamp()
        }
    }

    /**
     * Reloads on a true event so the chapter-finished state and certificate badge are read again.
     */
    private fun onFinishHomeWorkEvent(it: Boolean) {
        if (it) {
            loadTrainingCamp()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val webSet = tv_classIns.settings
        webSet.javaScriptEnabled = true //开启js
        webSet.useWideViewPort = true // Support viewport
        webSet.loadWithOverviewMode = true //按宽适配
        webSet.setSupportZoom(true)
        webSet.builtInZoomControls = true
        // Network images are blocked while the WebView is set up and unblocked again later in this
        // method, once the handler and chrome client are in place.
        webSet.blockNetworkImage = true // true无图 false有图
        webSet.allowFileAccess = false //文件访问
        webSet.saveFormData = true //保存表单数据
        webSet.setGeolocationEnabled(true) //启用地理定位
        webSet.domStorageEnabled = true //启用或禁用DOM缓存
        webSet.setJavaScriptCanOpenWindowsAutomatically(true) //支持自动弹窗
        webSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 网页自适应
        // Only this second layoutAlgorithm assignment takes effect, because it overwrites the
        // previous one.
        webSet.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // html渲染方式

        // The page's script calls this handler name with a JSON image list; openImagePreview
        // parses it and opens the gallery.
        tv_classIns.registerHandler(
            "jsToIosImgHander", BridgeHandler { data, function ->
                openImagePreview(data, function)
            })
        tv_classIns.webChromeClient = WebChromeClient()
        // Compatibility mode lets the WebView load some insecure subresources on a secure page
        // instead of rejecting all of them.
        tv_classIns.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        tv_classIns.settings.blockNetworkImage = false
        iv_certificateType.setImageResource(R.drawable.ic_img_match_departures)
        // Drives the header from the scroll position. Past 75 dp the bar turns white with dark
        // icons and the title shows; past 155 dp the sticky tab strip also appears. Between the
        // two marks only the header has changed.
        ncv_courseList.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(
                v: NestedScrollView?,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // Converted on every scroll event, so the 75 dp threshold follows the current
                // screen density.
                val px = DensityUtils.dip2px(baseActivity, 75f)
                if (scrollY > px) {
                    cn_headBar.setBackgroundColor(Color.parseColor("#ffffff"))
                    iv_back.setImageResource(R.drawable.ic_arrow_black_back_cn)
                    iv_share.setImageResource(R.drawable.ic_share_black_cn)
                    iv_customerService.setImageResource(R.drawable.ic_customer_black_service_cn)
                    iv_myCourseClass.setImageResource(R.drawable.ic_my_course_class_black_cn)
                    tv_title.visibility = View.VISIBLE
                } else {
                    cn_headBar.setBackgroundColor(Color.parseColor("#00000000"))
                    iv_back.setImageResource(R.drawable.ic_arrow_back_cn)
                    iv_share.setImageResource(R.drawable.ic_share_cn)
                    iv_customerService.setImageResource(R.drawable.ic_customer_service_cn)
                    iv_myCourseClass.setImageResource(R.drawable.ic_my_course_class_cn)
                    tv_title.visibility = View.GONE
                }

                val px2 = DensityUtils.dip2px(baseActivity, 155f)
                if (scrollY > px2) {
                    cn_taberTop.visibility = View.VISIBLE

                } else {
                    cn_taberTop.visibility = View.GONE
                }
            }
        })

        // These two subscriptions use the fragment as their lifecycle owner, while the wxBuy
        // subscription in onViewInitialized uses the view lifecycle.
        LiveEventBus.get("finishHomeWork", Boolean::class.java).observe(this, Observer {
            onFinishHomeWorkEvent(it)
        })

        LiveEventBus.get("makeCertificate", Boolean::class.java).observe(this, Observer {
            onMakeCertificateEvent(it)
        })
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {

        // Both values default when their keys are missing: id becomes an empty string and buyFlag
        // becomes false.
        arguments?.let {
            id = it.getString("training_id", "")
            buyFlag = it.getBoolean("buyFlag", false)
        }

        rv_teacherIns.layoutManager =
            LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        tv_courseIn.paint.isFakeBoldText = true
        tv_courseCatalog.paint.isFakeBoldText = true
        tv_teacherIns.paint.isFakeBoldText = true
        tv_courseInit.paint.isFakeBoldText = true
        // Assigning flags replaces every other paint flag on this TextView, which is why
        // anti-aliasing is switched on again on the next line.
        tv_price2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        tv_price2.paint.isAntiAlias = true //抗锯齿
        // The WebView is configured before the load starts, so its settings and bridge handler are
        // already in place when the load callback calls loadUrl.
        initWebView()
        loadTrainingCamp()

        LiveEventBus.get("wxBuy", Boolean::class.java).observe(viewLifecycleOwner, Observer {
            onWxBuyEvent(it)
        })

        // Fires on each track change from the shared PlayerManager, and this observer is tied to
        // the view lifecycle.
        PlayerManager.getInstance().changeMusicLiveData.observe(fragment.viewLifecycleOwner, Observer {
            val mediaWrapper = PlayerManager.getInstance().currentObserver
            val playerMedia = PlayerManager.getInstance().currentMedia

            // Every catalog has its chapters reset to not playing and the playing chapter marked,
            // so no catalog keeps a stale flag. The branch only matches when this page's courseId
            // equals the player's courseId, so media from another course changes nothing.
            courseCatalogAdapter?.data?.apply {

                // 重置所有章节播放状态，标记正在播放的章节
                this.forEach { item ->
                    if (item is AppMemberCatalogVOSItem && courseId == playerMedia.id) {
                        // map is used only for its side effect: every chapter in a matching
                        // catalog is cleared before one is set.
                        item.appMemberChapterVOS.map {
                            it.isPlaying = false
                        }
                        // find marks at most the first chapter with the player's chapterId; if
                        // none matches, every chapter in the catalog stays not playing.
                        item.appMemberChapterVOS.find { it.chapterId == mediaWrapper.chapterId }
                            ?.apply {
                                this.isPlaying = true
                            }
                    }
                }
            }

            // Redraws the whole list even when the course ids differ and nothing was changed.
            courseCatalogAdapter?.notifyDataSetChanged()


        })

    }

    /**
     * Passed with courseViewModel in getBindingConfig as the page's action handler. It is an inner
     * class so it can read buyFlag and the fields set by the load.
     */
    inner class ActionHandler : BindingConfig() {
        /**
         * For the purchased case: title "目录", share title "介绍", placeholder color #B7B7B7 with
         * black text, loading shown and the empty view hidden. The case without a purchase swaps
         * the two titles and swaps the two views.
         */
        fun toggleTabsOnBuy() {
            if (buyFlag) {
                courseViewModel.courseTitle.value = "目录"
                courseViewModel.shareTitle.value = "介绍"
                courseViewModel.placeholderColor.value = "#B7B7B7"
                courseViewModel.placeholderTextColor.value = "#000000"
                courseViewModel.loadingVisible.value = true
                courseViewModel.emptyVisible.value = false
            } else {
                courseViewModel.courseTitle.value = "介绍"
                courseViewModel.shareTitle.value = "目录"
                courseViewModel.placeholderColor.value = "#B7B7B7"
                courseViewModel.placeholderTextColor.value = "#000000"
                courseViewModel.loadingVisible.value = false
                courseViewModel.emptyVisible.value = true
            }
        }

        /**
         * Mirror of toggleTabsOnBuy with the colors and visibility swapped. With buyFlag true it
         * gives a black placeholder with #B7B7B7 text, hides loading and shows the empty view, the
         * same state that onWxBuyEvent and result 1000 set.
         */
        fun toggleTabsOnPreview() {
            if (buyFlag) {
                courseViewModel.courseTitle.value = "目录"
                courseViewModel.shareTitle.value = "介绍"
                courseViewModel.placeholderColor.value = "#000000"
                courseViewModel.placeholderTextColor.value = "#B7B7B7"
                courseViewModel.loadingVisible.value = false
                courseViewModel.emptyVisible.value = true
            } else {
                courseViewModel.courseTitle.value = "介绍"
                courseViewModel.shareTitle.value = "目录"
                courseViewModel.placeholderColor.value = "#000000"
                courseViewModel.placeholderTextColor.value = "#B7B7B7"
                courseViewModel.loadingVisible.value = true
                courseViewModel.emptyVisible.value = false
            }
        }

        fun goBack() {
            baseActivity.onBackPressed()
        }

        fun goToOrder() {
            // Reading the notNull delegate before the first load assigns it throws, so the action
            // returns silently until course data has arrived.
            val ossId = try { userCertificateImgOssId } catch (e: IllegalStateException) { return }
            startFragment(
                MakeCertificateFragment.newInstance(
                    courseId,
                    certificateStatus,
                    ossId.toString(),
                    trainingName
                )
            )
        }

        /**
         * Channel 0 and channel 1 both go through shareCourse. A failure toast is posted through
         * runOnUiThread so it shows on the main thread whatever thread reports the result.
         */
        fun showShareDialog() {
            val shareDialog = ShareDialog(baseActivity)
            shareDialog.setListener(object : ShareDialog.OnShareListener {
                override fun onWxClick() {
                    courseViewModel.shareCourse(0, baseActivity) {
                        if (!it) {
                            baseActivity.runOnUiThread {
                                ToastUtils.showToast(
                                    baseActivity,
                                    "分享失败"
                                )
                            }

                        }
                    }


                }

                override fun onWxFriendClick() {
                    courseViewModel.shareCourse(1, baseActivity) {
                        if (!it) {
                            baseActivity.runOnUiThread {
                                ToastUtils.showToast(
                                    baseActivity,
                                    "分享失败"
                                )
                            }
                        }
                    }
                }
            })
            shareDialog.show()
        }

        /**
         * Asks configViewModel for the link behind code "10" and opens whatever value the callback
         * delivers.
         */
        fun openUserAgreement() {
            configViewModel.openCustomerService(
                fragment.viewLifecycleOwner,
                baseActivity,
                "10"
            ) {
                AppActionHelper.instance.openServiceLink(baseActivity, it)
            }
        }

        /**
         * Same flow as openUserAgreement, but with code "20".
         */
        fun openPrivacyPolicy() {
            configViewModel.openCustomerService(
                fragment.viewLifecycleOwner,
                baseActivity,
                "20"
            ) {
                AppActionHelper.instance.openServiceLink(baseActivity, it)
            }
        }

        /**
         * Members go to the purchase screen with request 1000; others go to login with request
         * 1002, and onFragmentResult handles both.
         */
        fun onBuyClick() {
            if (AppActionHelper.instance.isMember()) {
                startFragmentForResult(BuyCourseFragment.newInstance(courseTitle), 1000)
            } else {
                startFragmentForResult(LoginFragment.newInstance("from_course_login"), 1002)
            }
        }
    }

    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(courseViewModel, ActionHandler())
    }

    /**
     * Branches on resultCode, not on requestCode. Result 1000 applies the purchased state and
     * reloads, 1002 only reloads, and any other result leaves the page unchanged.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (resultCode) {
            1000 -> {
                buyFlag = true
                courseViewModel.courseTitle.value = "目录"
                courseViewModel.shareTitle.value = "介绍"
                courseViewModel.placeholderColor.value = "#000000"
                courseViewModel.placeholderTextColor.value = "#B7B7B7"
                courseViewModel.loadingVisible.value = false
                courseViewModel.emptyVisible.value = true
                courseViewModel.buyVisible.value = true
                loadTrainingCamp()
                // Redraws the adapter that is attached now; when the reload returns, a new adapter
                // built with buyFlag true replaces it.
                courseCatalogAdapter?.notifyDataSetChanged()

            }
            1002 -> {
                loadTrainingCamp()
            }
        }
    }

    /**
     * Each call issues a new request, and the callback overwrites the page state with the latest
     * course: cover, name, certificate id, web page, tabs and catalog.
     */
    private fun loadTrainingCamp() {
        courseId = id

        // The callback is scoped to the view lifecycle owner, and every view access below happens
        // inside it.
        courseViewModel.chooseCourseDetail(fragment.viewLifecycleOwner, id) { course ->
            courseViewModel.currentCourse.value = course

            // For example, with isFunishAllChapter false the departure badge shows. With it true
            // and the certificate finished, the certificate badge shows and status becomes 1. With
            // it true and the certificate not finished, the badge hides and status becomes 0.
            if (certificateMode) {
                tv_certificateName.text = course.trainingName + "训练营毕业证书"
                // When isFunishAllChapter is null, the badge and certificateStatus keep whatever
                // they had before.
                if (FormatUtils.isNotNull(course.trainingCampPeriodVO?.isFunishAllChapter)) {
                    if (!course.trainingCampPeriodVO.isFunishAllChapter) {

                        iv_certificateType.visibility = View.VISIBLE
                        iv_certificateType.setImageResource(R.drawable.ic_img_match_departures)
                    } else if (course.trainingCampPeriodVO.certificateVO.isFinish) {

                        iv_certificateType.visibility = View.VISIBLE
                        iv_certificateType.setImageResource(R.drawable.ic_img_get_certificate)
                        certificateStatus = 1
                    } else {
                        iv_certificateType.visibility = View.GONE
                        certificateStatus = 0
                    }
                }
            }
            coverUrl = course.courseCoverUrl
            trainingName = course.trainingName
            // Read through trainingCampPeriodVO and certificateVO without null checks, and this
            // first assignment is what makes goToOrder usable.
            userCertificateImgOssId = course.trainingCampPeriodVO.certificateVO.userCertificateImgOssId

            ImageLoaders.loadRounded(
                baseActivity,
                coverUrl,
                iv_courseListHead
            )

            StringBuilder().apply {
                append(buildHtmlDocument(course.trainingDesc))
            }
            // The description is loaded from the server rather than from trainingDesc; for
            // example, id "42" gives currentUrl + "app/course/show/42.html".
            tv_classIns.loadUrl(AppActionHelper.instance.currentUrl + "app/course/show/" + "$id.html")
            // Forced to true before toggling, so after any load the tabs show the purchased layout
            // no matter what the argument said.
            buyFlag = true
            ActionHandler().toggleTabsOnPreview()
            // 数据展平处理
            course.appMemberCatalogVOS.forEach { catalog ->
                catalog.appMemberChapterVOS.forEach { chapter ->
                    chapter.catalogId = catalog.catalogId
                    // Each chapter gets a copy of its catalog's id and name because the click
                    // handler receives only the chapter, and playback needs catalogName.
                    chapter.catalogName = catalog.catalogName
                }
            }

            // When a course has no catalogs, no new adapter is built, so any adapter from an
            // earlier load stays attached.
            if (!course.appMemberCatalogVOS.isNullOrEmpty()) {
                courseCatalogAdapter =
                    CourseCatalogAdapter(R.layout.item_course_catalog, buyFlag,
                        course.appMemberCatalogVOS,
                        object : CourseCatalogAdapter.CatalogListener {
                            override fun onChapterClick(
                                isAudio: Boolean,
                                isPdf: Boolean,
                                item: AppMemberChapterVOSItem
                            ) {
                                // Membership is checked on every click, not once when the adapter
                                // is built.
                                if (AppActionHelper.instance.isMember()) {
                                    // Status "30" only shows the coming-soon toast; it records
                                    // nothing and plays nothing.
                                    if (item.status == "30") {
                                        ToastUtils.showToast(
                                            baseActivity,
                                            "本节课程即将更新，敬请期待"
                                        )
                                    } else {
                                        // Records the chapter visit, and the empty callback
                                        // ignores the outcome.
                                        courseViewModel.saveMemberCourseRecord(
                                            fragment.viewLifecycleOwner,
                                            baseActivity,
                                            course.courseId,
                                            item.chapterId
                                        ) {
                                        }
                                        // Opens the chapter page with request code 2 before
                                        // playback is started.
                                        start(
                                            CourseDetailFragment2.newInstance(
                                                item.chapterId,
                                                isAudio,
                                                item.courseWareContent
                                            ), 2
                                        )


                                        // Waits one second, then switches to the main thread for
                                        // playback. GlobalScope does not follow this fragment's
                                        // lifecycle, so the launch still runs if the page is left
                                        // during that second.
                                        GlobalScope.launch {
                                            delay(1000)
                                            withContext(Dispatchers.Main) {
                                                (activity as? MainActivity)?.apply {
                                                    // The audio call passes chapterName and then
                                                    // catalogName positionally, plus the image id and
                                                    // the course name.
                                                    if (isAudio) {
                                                        this.playMusic(
                                                            item.chapterId,
                                                            course.courseId,
                                                            coverUrl,
                                                            item.chapterId,
                                                            item.chapterName,
                                                            item.catalogName,
                                                            course.imageOssId.toString(),
                                                            isAudio,
                                                            courseViewModel.currentCourse.value?.coursesName,
                                                            "20"
                                                        )

                                                    } else {

                                                        // This call has one fewer positional argument, with
                                                        // catalogName fifth where the audio call has
                                                        // chapterName, and names isVideo, coursesName and
                                                        // type.
                                                        playMusic(
                                                            item.chapterId,
                                                            course.courseId,
                                                            coverUrl,
                                                            item.chapterId,
                                                            item.catalogName,
                                                            isVideo = isAudio,
                                                            coursesName = courseViewModel.currentCourse.value?.coursesName,
                                                            type = "20"
                                                        )

                                                    }

                                                }
                                            }
                                        }
                                    }

                                } else {
                                    // Non-members are sent to login without a request code, so a
                                    // successful login here does not cause a reload.
                                    startFragment(LoginFragment.newInstance("from_course_login"))
                                }
                            }

                            // Left empty: this page only reacts to onChapterClick.
                            override fun onChapterListClick(
                                isAudio: Boolean,
                                isPdf: Boolean,
                                item: ChapterListBean
                            ) {
                            }

                            override fun onUnlockClick(
                                isAudio: Boolean,
                                isPdf: Boolean,
                                item: UnlockChapterListBean
                            ) {
                            }

                        })
                // Attaching the new adapter replaces the previous one, along with any isPlaying
                // flags it held.
                rv_courseCatalog.adapter = courseCatalogAdapter
            }
        }
    }

    companion object

    /**
     * The bridge callback is received but never invoked here. Nothing opens when the JSON yields a
     * null object or an empty imgSrcList.
     */
    private fun openImagePreview(data: String?, function: CallBackFunction) {
        val imageList = JsonUtil.fromJson(data, ImageListBean::class.java)
        // The null-safe chain treats a null imageList the same as an empty list.
        if (!imageList?.imgSrcList.isNullOrEmpty()) {

            val galleryFragment =
                GalleryDialogFragment(
                    imageList?.imgSrcList ?: emptyList(),
                    imageList?.imgIndex ?: 0
                )
            galleryFragment.fragmentManager?.beginTransaction()
                ?.addSharedElement(
                    tv_examination_place,
                    "transition_gallery"
                )
                ?.addToBackStack("PRODUCT_DETAIL_ACTIVITY")
            // Shown on the activity's fragment manager, starting at imgIndex, or at 0 when the
            // index is missing.
            galleryFragment.show(baseActivity.supportFragmentManager, "PRODUCT_GALLERY_FRAGMENT")

        }
    }
}
