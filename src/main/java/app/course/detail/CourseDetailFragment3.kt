/*
 * Shows a training course's detail page. It reads the training id and flags from its arguments,
 * loads the course through the shared CourseViewModel, and fills the header image, a web view with
 * the course page and a catalog list of chapters. loadTrainingData is the central step: it runs
 * once on view setup and again whenever a purchase, login, homework, certificate or chapter-save
 * event arrives, either as a fragment result or through LiveEventBus. The inner Presenter is
 * handed to data binding; it writes tab labels, colors and visibility flags into the view model
 * and starts the purchase, login, certificate and share flows. A chapter click records progress
 * and opens the chapter screen, then asks a MainActivity host to play the chapter; the player's
 * change events mark which catalog chapter is playing.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirivan.cnc.R
import com.mirivan.cnc.activity.MainActivity
import app.adapter.CourseCatalogAdapter
import com.mirivan.cnc.bean.ImageListBean
import app.buycourse.ui.GalleryDialogFragment
import app.buycourse.ui.MakeCertificateFragment
import app.client.core.ui.login.LoginFragment
import app.player.PlayerManager
import app.bridge.AppActionHelper
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.mirivan.cnc.weight.dialog.ShareDialog
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import app.core.base.BaseFragment
import com.melbelix.baselib.bean.res.AppMemberCatalogVOSItem
import com.melbelix.baselib.bean.res.AppMemberChapterVOSItem
import com.melbelix.baselib.bean.res.ChapterListBean
import com.melbelix.baselib.bean.res.UnlockChapterListBean
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.utils.DensityUtils
import app.utils.JsonUtil
import app.utils.ToastUtils
import app.image2.ImageLoaders
import kotlinx.android.synthetic.main.fragment_course_detail3.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates

/**
 * The fields below are filled from the arguments in onViewInitialized and by each course load.
 * trainingId must be set before loadTrainingData runs, because it is lateinit.
 */
class CourseDetailFragment3 : BaseFragment() {
    /**
     * Decides which branch initTabs and switchTab take. It starts from the buyFlag argument and is
     * set to true by every successful course load and by a completed purchase.
     */
    private var buyFlag = false
    /**
     * Taken from the is_update argument. While it is true, every finished course load posts
     * hadShowUpdateSignDialog.
     */
    private var updateFlag = false
    private var catalogAdapter: CourseCatalogAdapter? = null
    private lateinit var trainingId: String
    /**
     * coverUrl and trainingName are assigned only inside the load callback. The chapter player and
     * openOrder therefore read them only after a load has returned.
     */
    private lateinit var coverUrl: String
    private lateinit var trainingName: String
    private var loginTargetId = ""
    /**
     * Passed as-is to MakeCertificateFragment. It becomes 1 when the loaded period reports a
     * finished certificate and 0 when it reports an unfinished one. It is written only while
     * certificateMode is true; otherwise it keeps its last value.
     */
    private var certificateState = 0
    /**
     * Reading this before the first load assigns it throws IllegalStateException.
     */
    private var userCertificateImgOssId by Delegates.notNull<Int>()
    /**
     * Gates the certificate name and badge updates in the load callback.
     */
    private var certificateMode: Boolean = false

    /**
     * Both view models are scoped to the activity, so the course data and tab state written here
     * are shared with other fragments of the same activity.
     */
    private val courseViewModel: CourseViewModel by activityViewModels()
    private val configViewModel: ConfigViewModel by activityViewModels()
    /**
     * A copy of trainingId taken at the start of each load. It is compared with the player's
     * current media id to decide whether this catalog marks a playing chapter, and it is passed to
     * MakeCertificateFragment.
     */
    private var currentTrainingId: String = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_courese_list
    }

    companion object {
        private const val ORDER_CODE = 1000
        private const val LOGIN_CODE = 1002

        /**
         * A null isUpdate is stored as false, so the is_update key is always present. The keys
         * must match the ones read back in onViewInitialized.
         */
        fun newInstance(
            id: String, buyFlag: Boolean,
            isUpdate: Boolean? = false
        ): CourseDetailFragment3 {
            val bundle = Bundle()
            bundle.putString("training_id", id)
            bundle.putBoolean("buyFlag", buyFlag)
            bundle.putBoolean("is_update", isUpdate ?: false)
            return CourseDetailFragment3().apply { arguments = bundle }
        }
    }


    /**
     * Wraps an HTML fragment in a page with a device-width viewport that forbids user scaling. Its
     * style caps images at the page width while keeping their aspect ratio.
     */
    private fun wrapIntroHtml(classInstruction: String): String {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>$classInstruction</body></html>"
    }

    /**
     * Fetches the course for trainingId and rebuilds the page from it in the callback. showDialog
     * is passed on to majorCourseDetail; the chapter-save path passes false and every other caller
     * uses the default true.
     */
    fun loadTrainingData(showDialog: Boolean? = true) {
        currentTrainingId = trainingId
        courseViewModel.majorCourseDetail(fragment.viewLifecycleOwner, trainingId, showDialog) { camps ->
            courseViewModel.currentCourse.value = camps
            // Nothing in this branch runs unless certificateMode is true. When isFunishAllChapter
            // is present: false shows the studying badge. True with a finished certificate shows
            // the finished badge and sets certificateState to 1. True without a finished
            // certificate hides the badge and sets certificateState to 0.
            if (certificateMode) {
                tv_certificateName.text = camps.trainingName + "训练营毕业证书"
                if (FormatUtils.isNotNull(camps.trainingCampPeriodVO?.isFunishAllChapter)) {
                    if (!camps.trainingCampPeriodVO.isFunishAllChapter) {
                        iv_certificateType.visibility = View.VISIBLE
                        iv_certificateType.setImageResource(R.mipmap.studyding_icon)
                    } else {
                        if (camps.trainingCampPeriodVO.certificateVO.isFinish) {
                            iv_certificateType.visibility = View.VISIBLE
                            iv_certificateType.setImageResource(R.mipmap.class_finish_icon)
                            certificateState = 1
                        } else {
                            iv_certificateType.visibility = View.GONE
                            certificateState = 0
                        }
                    }
                }
            }
            // These values feed the player call on a chapter click and the certificate screen
            // opened by openOrder.
            coverUrl = camps.courseCoverUrl
            trainingName = camps.trainingName
            userCertificateImgOssId = camps.trainingCampPeriodVO.certificateVO.userCertificateImgOssId
            ImageLoaders.loadRounded(
                baseActivity, coverUrl,
                iv_courseListHead
            )

            // The web view loads the course page by URL rather than this wrapped description. For
            // trainingId 42, the path app/course/show/42.html is appended to
            // AppActionHelper.currentUrl.
            val intro = StringBuilder()
            intro.append(wrapIntroHtml(camps.trainingDesc))
            tv_classIns.loadUrl("${AppActionHelper.currentUrl}app/course/show/$trainingId.html")
            // Every successful load marks the course as bought. As a result, initTabs below always
            // takes its bought branch, and the adapter is built with buyFlag true.
            buyFlag = true
            // A fresh Presenter is created only to run initTabs. Presenter holds no state of its
            // own, so it writes the same view model values the bound instance would.
            Presenter().initTabs()
            // Copies each catalog's id and name onto its chapters, so each chapter carries them on
            // its own. catalogName is later passed to the player.
            camps.appMemberCatalogVOS?.forEach { catalog ->
                catalog.appMemberChapterVOS.forEach { chapter ->
                    chapter.catalogId = catalog.catalogId
                    chapter.catalogName = catalog.catalogName
                }
            }

            // With a null or empty catalog list the adapter is not replaced, so the list keeps
            // whatever adapter an earlier load set.
            if (!camps.appMemberCatalogVOS.isNullOrEmpty()) {
                catalogAdapter =
                    CourseCatalogAdapter(
                        R.layout.item_class_catalog,
                        buyFlag,
                        camps.appMemberCatalogVOS,
                        object :
                            CourseCatalogAdapter.CatalogListener {

                            override fun onChapterClick(
                                playVideo: Boolean,
                                extraFlag: Boolean,
                                chapter: AppMemberChapterVOSItem
                            ) {
                                // Non-members are sent to login instead; nothing is recorded or
                                // played.
                                if (!AppActionHelper.isMember()) {
                                    startFragment(
                                        LoginFragment.newInstance("from_course_login")
                                    )
                                    return
                                }
                                // Chapters with status "30" only show the toast and go no further.
                                if (chapter.status == "30") {
                                    ToastUtils.showToast(baseActivity, "本节课程即将更新，敬请期待")
                                    return
                                }
                                // Records this chapter for the member's course. The empty callback
                                // ignores the result, so opening the chapter does not wait for it.
                                courseViewModel.saveMemberCourseRecord(
                                    fragment.viewLifecycleOwner,
                                    baseActivity,
                                    camps.courseId,
                                    chapter.chapterId
                                ) {}

                                // Opens the chapter screen with the chapter id, the video flag and
                                // the courseware content. The 2 is passed to start as given.
                                start(
                                    CourseDetailFragment2.newInstance(
                                        chapter.chapterId,
                                        playVideo,
                                        chapter.courseWareContent
                                    ), 2
                                )

                                // The player starts one second after the chapter fragment is
                                // launched. If this fragment is detached by then, nothing is
                                // played. Only a MainActivity host plays anything.
                                GlobalScope.launch {
                                    delay(1000)
                                    withContext(Dispatchers.Main) {
                                        val activity = this@CourseDetailFragment3.activity ?: return@withContext
                                        // Both branches hand the chapter to the host player with
                                        // type "10". The video branch passes the chapter name,
                                        // catalog name and image id positionally. The other branch
                                        // passes only the catalog name after the ids and names the
                                        // remaining arguments.
                                        if (playVideo) {
                                            if (activity is MainActivity) {
                                                // coursesName is read from the view model at play
                                                // time, one second after the click, so it reflects
                                                // whichever course was loaded last.
                                                val course = courseViewModel.currentCourse.value
                                                activity.playMusic(
                                                    chapter.chapterId,
                                                    camps.courseId,
                                                    coverUrl,
                                                    chapter.chapterId,
                                                    chapter.chapterName,
                                                    chapter.catalogName,
                                                    camps.imageOssId.toString(),
                                                    playVideo,
                                                    course?.coursesName,
                                                    "10"
                                                )
                                            }
                                        } else {
                                            if (activity is MainActivity) {
                                                val course = courseViewModel.currentCourse.value
                                                activity.playMusic(
                                                    chapter.chapterId,
                                                    camps.courseId,
                                                    coverUrl,
                                                    chapter.chapterId,
                                                    chapter.catalogName,
                                                    isVideo = playVideo,
                                                    coursesName = course?.coursesName,
                                                    type = "10"
                                                )
                                            }
                                        }
                                    }
                                }
                            }

                            // Whole-list clicks and unlock clicks do nothing on this screen.
                            override fun onChapterListClick(
                                playVideo: Boolean,
                                extraFlag: Boolean,
                                list: ChapterListBean
                            ) {
                            }

                            override fun onUnlockClick(
                                playVideo: Boolean,
                                extraFlag: Boolean,
                                chapter: UnlockChapterListBean
                            ) {
                            }

                        }
                    )
                rv_courseCatalog.adapter = catalogAdapter

            }

            // Posted after every load, not only the first, for as long as is_update was set.
            if (updateFlag) {
                LiveEventBus.get<Boolean>("hadShowUpdateSignDialog").post(true)
            }
        }
    }

    /**
     * Called through the page's jsToIosImgHander bridge with JSON holding imgSrcList and imgIndex.
     * If the list is empty or the JSON yields no bean, nothing is shown. A missing index defaults
     * to 0.
     */
    private fun handleImageClick(str: String, function: CallBackFunction) {
        val bean = JsonUtil.fromJson(str, ImageListBean::class.java)
        val list = bean?.imgSrcList ?: emptyList()
        if (list.isNotEmpty()) {
            val galleryDialog = GalleryDialogFragment(list, bean?.imgIndex ?: 0)
            galleryDialog.fragmentManager?.let {
                val supportFragmentManager = it.beginTransaction()
                supportFragmentManager?.let {
                    val makeSceneTransactionFragment =
                        supportFragmentManager.addSharedElement(
                            tv_examination_place,
                            "transition_gallery"
                        )
                    makeSceneTransactionFragment?.addToBackStack("PRODUCT_DETAIL_ACTIVITY")
                }
            }
            // The gallery is shown on the activity's fragment manager under this tag, independent
            // of the transaction prepared above.
            galleryDialog.show(baseActivity.supportFragmentManager, "PRODUCT_GALLERY_FRAGMENT")
        }
    }

    /**
     * Switches the header between two looks by scroll offset. Past the converted 75dp threshold it
     * turns white with dark icons and shows the title; otherwise it is transparent with white
     * icons and no title. A separate 155dp threshold shows the top tab bar, so a scrollY between
     * the two thresholds gives the white header without the tab bar.
     */
    private fun onScrollChanged(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val paddingHeight = DensityUtils.dp2px(baseActivity, 75f)
        if (scrollY > paddingHeight) {
            cn_headBar.setBackgroundColor(Color.parseColor("#ffffff"))
            iv_back.setImageResource(R.mipmap.back_black_icon)
            iv_share.setImageResource(R.mipmap.course_share_black_icon)
            iv_customerService.setImageResource(R.mipmap.customerservice_black_icon)
            iv_myCourseClass.setImageResource(R.mipmap.mycourseclass_black_icon)
            tv_title.visibility = View.VISIBLE
        } else {
            cn_headBar.setBackgroundColor(Color.parseColor("#00000000"))
            iv_back.setImageResource(R.mipmap.back_white_icon)
            iv_share.setImageResource(R.mipmap.course_share_white_icon)
            iv_customerService.setImageResource(R.mipmap.customerservice_white_icon)
            iv_myCourseClass.setImageResource(R.mipmap.mycourseclass_white_icon)
            tv_title.visibility = View.GONE
        }

        if (scrollY > DensityUtils.dp2px(baseActivity, 155f)) {
            cn_taberTop.visibility = View.VISIBLE
        } else {
            cn_taberTop.visibility = View.GONE
        }
    }

    /**
     * Configures the web view, registers the image bridge, hooks the scroll listener and
     * subscribes to reload events. It runs once from onViewInitialized before the first load, so
     * the bridge handler already exists when the page URL is loaded.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        tv_classIns.apply {


            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                // 支持缩放(适配到当前屏幕)
                setSupportZoom(true)
                builtInZoomControls = true
                // Network images are blocked here and unblocked further down, so the final setting
                // lets them load.
                blockNetworkImage = true
                allowFileAccess = true
                saveFormData = true
                setGeolocationEnabled(true)
                domStorageEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS // 普通手机屏幕会缩放一点点
                // This assignment replaces the NARROW_COLUMNS value set on the line above.
                layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN // 普通手机屏幕，图片放大铺满整个屏幕


            }

            // Page messages on this handler name carry image-list JSON and open the gallery.
            registerHandler("jsToIosImgHander") { data, function -> handleImageClick(data, function) }

            webChromeClient = WebChromeClient()
            settings.apply {
                // Compatibility mode lets http images and media inside an https page load, not
                // http scripts.
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
            settings.blockNetworkImage = false
        }
        // The badge starts as the studying icon until a load in certificate mode changes it.
        iv_certificateType.setImageResource(R.mipmap.studyding_icon)

        ncv_courseList.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(
                v,
                scrollX,
                scrollY,
                oldScrollX,
                oldScrollY
            )
        })
        // These two observers use the fragment itself, not its view, as lifecycle owner. Each true
        // event reloads the course with the loading dialog.
        LiveEventBus.get("finishHomeWork", Boolean::class.java).observe(this) { finish ->
            if (finish) {
                loadTrainingData()
            }
        }
        LiveEventBus.get("makeCertificate", Boolean::class.java).observe(this) { finish ->
            if (finish) {
                loadTrainingData()
            }
        }
    }

    /**
     * Exposes the course view model and a Presenter to the layout binding.
     */
    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(
            courseViewModel,
            Presenter()
        )
    }

    /**
     * Holds no state of its own; it reads and writes the fragment's fields and the shared view
     * models.
     */
    inner class Presenter : BindingConfig() {

        fun goBack() {
            baseActivity.onBackPressed()
        }

        /**
         * Members go to the purchase screen and everyone else goes to login. Both results come
         * back through onFragmentResult.
         */
        fun onBuyClick() {
            if (AppActionHelper.isMember()) {
                startFragmentForResult(BuyCourseFragment.newInstance(trainingId), ORDER_CODE)
            } else {
                startFragmentForResult(LoginFragment.newInstance("from_course_login"), LOGIN_CODE)
            }
        }

        /**
         * Writes the two tab labels, both colors and the two visibility flags for the current
         * buyFlag. For the same buyFlag, it sets the colors and the flags opposite to initTabs.
         */
        fun switchTab() {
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
         * Both config actions call checkVersion, with "20" here and "10" below, and open the
         * returned value as a service link.
         */
        fun showFirstConfig() {
            configViewModel.checkVersion(fragment.viewLifecycleOwner, baseActivity, "20") { value ->
                AppActionHelper.openServiceLink(baseActivity, value)
            }
        }

        fun showSecondConfig() {
            configViewModel.checkVersion(fragment.viewLifecycleOwner, baseActivity, "10") { value ->
                AppActionHelper.openServiceLink(baseActivity, value)
            }
        }

        /**
         * Sets the starting tab state. With buyFlag true, the labels go in one order,
         * loadingVisible is false and emptyVisible is true; with false, the labels swap and both
         * flags flip. Both branches use the same colors.
         */
        fun initTabs() {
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

        /**
         * certificateState and userCertificateImgOssId are passed as they stand. The id is
         * converted to a string; until it is set, nothing opens.
         */
        fun openOrder() {
            val ossId = try { userCertificateImgOssId } catch (e: IllegalStateException) { return }
            startFragment(
                MakeCertificateFragment.newInstance(
                    currentTrainingId,
                    certificateState,
                    ossId.toString(),
                    trainingName
                )
            )
        }

        /**
         * Share code 1 is used for onWxFriendClick and 0 for onWxClick. Failures are toasted
         * through runOnUiThread, so the toast is shown on the main thread whichever thread the
         * callback runs on. Success shows nothing.
         */
        fun showShareDialog() {
            val dialog = ShareDialog(baseActivity)
            dialog.setListener(object : ShareDialog.OnShareListener {
                override fun onWxFriendClick() {
                    courseViewModel.shareCourse(1, baseActivity) { success ->
                        if (!success) {
                            baseActivity.runOnUiThread {
                                ToastUtils.showToast(baseActivity, "分享失败")
                            }
                        }
                    }
                }

                override fun onWxClick() {
                    courseViewModel.shareCourse(0, baseActivity) { success ->
                        if (!success) {
                            baseActivity.runOnUiThread {
                                ToastUtils.showToast(baseActivity, "分享失败")
                            }
                        }
                    }
                }

            })
            dialog.show()
        }
    }

    /**
     * Branches on resultCode, comparing it with ORDER_CODE and LOGIN_CODE. An order result marks
     * the course bought, writes the bought tab state and buyVisible, then reloads. A login result
     * only reloads. Any other code does nothing beyond the base call.
     */
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        super.onFragmentResult(requestCode, resultCode, data)
        when (resultCode) {
            ORDER_CODE -> {
                buyFlag = true
                courseViewModel.courseTitle.value = "目录"
                courseViewModel.shareTitle.value = "介绍"
                courseViewModel.placeholderColor.value = "#000000"
                courseViewModel.placeholderTextColor.value = "#B7B7B7"
                courseViewModel.loadingVisible.value = false
                courseViewModel.emptyVisible.value = true
                courseViewModel.buyVisible.value = true
                loadTrainingData()
                // Notifies whichever adapter exists now; the reload's callback installs a new
                // adapter once its data arrives.
                catalogAdapter?.notifyDataSetChanged()
            }
            LOGIN_CODE -> {
                loadTrainingData()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(rootView: View) {
        // The arguments bundle is expected here, because trainingId is lateinit and
        // loadTrainingData reads it a few lines below.
        arguments?.let {
            trainingId = it.getString("training_id", "")
            buyFlag = it.getBoolean("buyFlag", false)
            updateFlag = it.getBoolean("is_update", false)
        }

        // The teacher list scrolls horizontally.
        rv_teacherIns.layoutManager = LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        tv_courseIn.paint.isFakeBoldText = true
        tv_courseCatalog.paint.isFakeBoldText = true
        tv_teacherIns.paint.isFakeBoldText = true
        tv_courseInit.paint.isFakeBoldText = true
        // Assigning flags replaces any other paint flags the view had, leaving only strike-through
        // before anti-aliasing is added back.
        tv_price2.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tv_price2.paint.isAntiAlias = true
        // Setup must precede the first load, so the settings and bridge handler are in place when
        // the page URL is loaded.
        setupWebView()
        loadTrainingData()
        // A true wxBuy event marks the course bought and reloads, like an order result.
        LiveEventBus.get("wxBuy", Boolean::class.java).observe(viewLifecycleOwner) { success ->
            onWxBuy(success)
        }

        // On each track change, every catalog row's playing and update marks are recomputed from
        // the player's current media and chapter, and the whole list is redrawn.
        PlayerManager.getInstance().changeMusicLiveData.observe(fragment.viewLifecycleOwner) {
            val currentObserver = PlayerManager.getInstance().currentObserver
            val currentMedia = PlayerManager.getInstance().currentMedia
            // Marks the playing chapter in every section that contains it
            catalogAdapter?.data?.forEach { section ->
                if (section is AppMemberCatalogVOSItem && currentTrainingId == currentMedia?.id) {
                    section.appMemberChapterVOS.forEach {
                        it.isPlaying = false
                    }
                    val playingChapter = section.appMemberChapterVOS
                        .firstOrNull { e -> e.chapterId == currentObserver.chapterId }
                    if (playingChapter != null) {
                        playingChapter.isPlaying = true
                    }
                }
            }
            // Unlike the pass above, this ignores the training check.
            // It clears isUpdate on any chapter whose id matches the current one, even if several
            // sections share that id.
            catalogAdapter?.data?.forEach { section ->
                if (section is AppMemberCatalogVOSItem) {
                    section.appMemberChapterVOS.firstOrNull { e -> e.chapterId == currentObserver?.chapterId }
                        ?.let {
                            it.isUpdate = false
                        }
                }
            }
            catalogAdapter?.notifyDataSetChanged()
        }

        // A true saveMemberChapter event reloads the course without the loading dialog; null and
        // false are ignored.
        LiveEventBus.get("saveMemberChapter", Boolean::class.java).observe(viewLifecycleOwner) { success ->
            if (success == true) {
                onSaveMemberChapter()
            }
        }
    }

    /**
     * Null and false do nothing. A true value writes the same tab state as an order result, but it
     * reloads without first notifying the existing adapter.
     */
    private fun onWxBuy(success: Boolean?) {
        if (success == true) {
            buyFlag = true
            courseViewModel.courseTitle.value = "目录"
            courseViewModel.shareTitle.value = "介绍"
            courseViewModel.placeholderColor.value = "#000000"
            courseViewModel.placeholderTextColor.value = "#B7B7B7"
            courseViewModel.loadingVisible.value = false
            courseViewModel.emptyVisible.value = true
            courseViewModel.buyVisible.value = true
            loadTrainingData()
        }
    }

    private fun onSaveMemberChapter() {
        loadTrainingData(false)
    }

}
