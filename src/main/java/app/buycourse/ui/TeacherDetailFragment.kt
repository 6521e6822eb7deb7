/*
 * Shows a teacher's detail page: the teacher id read from the fragment arguments is passed to the
 * view model's loadDetail, whose callback fills in the avatar, the training camp list and an HTML
 * description shown in a WebView. The Actions methods, bound together with the view model through
 * ViewModelBinding, handle back, the two tabs and sharing. The tabs switch between the camp list
 * and the WebView by swapping colours and visibility, and the page opens on the description tab. A
 * scroll listener restyles the header bar as the page scrolls past two distances.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.adapter.TrainingCampAdapter
import app.bridge.AppActionHelper
import app.course.detail.CourseDetailFragment3
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.utils.DensityUtils
import app.utils.ToastUtils
import app.image2.ImageLoaders
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.TeacherDetailViewModel
import com.mirivan.cnc.weight.dialog.ShareDialog
import kotlinx.android.synthetic.main.fragment_teacher_detail.*

/**
 * desc : 讲师详情
 */
class TeacherDetailFragment : BaseFragment() {

    private val viewModel: TeacherDetailViewModel by viewModels()

    /**
     * 讲师id
     */
    private lateinit var id: String

    companion object {
        /**
         * The "teacher_id" key written here must match the key read in onViewInitialized.
         * Otherwise the id there stays unset.
         */
        fun newInstance(id: String): TeacherDetailFragment {
            val fragment = TeacherDetailFragment()
            val bundle = Bundle()
            bundle.putString("teacher_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * 获取描述信息html
     */
    fun wrapDescHtml(desc: String?): String {
        // Wraps the description in a full HTML page. The viewport meta sizes it to the device
        // width and turns off user scaling. The img rule keeps pictures from growing wider than
        // the screen.
        val sb = StringBuffer()
        sb.append(
            "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                    "initial-scale=1.0, user-scalable=no\"> "
        )
        sb.append("<style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>")
        sb.append(desc)
        sb.append("</body></html>")
        return sb.toString()
    }

    // These methods act as the page's click handlers. They change only the text colours and
    // visibility, so the bold set in onViewInitialized stays on both tab labels.
    inner class Actions : BindingConfig() {

        /**
         * 点击返回按钮
         */
        fun goBack() {
            baseActivity.onBackPressed()
        }

        /**
         * 显示课程列表tab
         */
        fun showClassTab() {
            tv_teacherIns.setTextColor(Color.parseColor("#B7B7B7"))
            tv_teacherIns2.setTextColor(Color.parseColor("#B7B7B7"))
            tv_teacherClass.setTextColor(Color.parseColor("#000000"))
            tv_teacherClass2.setTextColor(Color.parseColor("#000000"))
            // 显示班级列表
            rv_teacherClass.visibility = View.VISIBLE
            tv_teacherDesc.visibility = View.GONE
        }

        /**
         * 显示介绍tab
         */
        fun showDescTab() {
            tv_teacherIns.setTextColor(Color.parseColor("#000000"))
            tv_teacherIns2.setTextColor(Color.parseColor("#000000"))
            tv_teacherClass.setTextColor(Color.parseColor("#B7B7B7"))
            tv_teacherClass2.setTextColor(Color.parseColor("#B7B7B7"))
            // 显示描述
            rv_teacherClass.visibility = View.GONE
            tv_teacherDesc.visibility = View.VISIBLE
        }

        /**
         * 分享
         */
        fun share() {
            // Picking an option in the dialog calls viewModel.share with 1 for onWxFriendClick and
            // 0 for onWxClick. The result comes back as a Boolean, and only false leads to a
            // toast.
            val shareDialog = ShareDialog(baseActivity)
            shareDialog.setListener(object : ShareDialog.OnShareListener {
                override fun onWxFriendClick() {
                    viewModel.share(1, baseActivity) {
                        if (!it) {
                            // The toast is posted through runOnUiThread so it appears on the main
                            // thread, whichever thread runs the share callback.
                            baseActivity.runOnUiThread { ToastUtils.showToast(baseActivity, "分享失败") }
                        }
                    }
                }

                override fun onWxClick() {
                    viewModel.share(0, baseActivity) {
                        if (!it) {
                            baseActivity.runOnUiThread { ToastUtils.showToast(baseActivity, "分享失败") }
                        }
                    }
                }

            })
            shareDialog.show()
        }
    }

    // Pairs the view model with a new Actions instance, which gives the layout both its data and
    // its handlers.
    override fun getBindingConfig() = ViewModelBinding(viewModel, Actions())

    override fun getLayoutId() = R.layout.fragment_teacher_detail

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // Turns on JavaScript and DOM storage for the description page. Compatibility mode lets it
        // load some mixed http/https content. Wide viewport with overview mode fits the page to
        // the screen, and pinch zoom works without on-screen zoom buttons.
        val settings = tv_teacherDesc.settings
        settings.javaScriptEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
    }


    override fun onViewInitialized(view: View) {
        // The id is assigned only when arguments exist, and it is "" if the key is missing. So the
        // fragment needs to be created through newInstance before loadDetail reads it.
        arguments?.let {
            id = it.getString("teacher_id", "")
        }
        viewModel.loadDetail(this, baseActivity, id) {
            // 讲师展示图片
            val teacherImageUrl = (AppActionHelper.instance.currentUrl + "ossfiles/get/"
                    + it.imageOssId)
            // 讲师头像
            val teacherHeadImageUrl = (AppActionHelper.instance.currentUrl + "ossfiles/get/"
                    + it.headImageOssId)
            // 展示讲师头像
            ImageLoaders.loadWithCorners(baseActivity, teacherHeadImageUrl, false, false, false,
                false, R.drawable.default_header_view, 6, iv_head)
            // The adapter is set only for a non-empty list, so the RecyclerView is left without an
            // adapter when there are no camps.
            if (!it.trainingCampList.isNullOrEmpty()) {
                val classAdapter: TrainingCampAdapter = TrainingCampAdapter(
                    R.layout.layout_training_camp,
                    it.trainingCampList
                )
                // Trace of the branch: isChoosePeriod null or true opens CourseDetailFragment3
                // with the id and buyFlag. False opens BuyCourseFragment directly.
                classAdapter.setOnItemClickListener { _, _, position ->
                    val course = it.trainingCampList[position]
                    // 未设置或需要选择期数时进入课程详情，否则进入购买页面
                    if (FormatUtils.isNull(course.isChoosePeriod) || course.isChoosePeriod!!) {
                        start(CourseDetailFragment3.newInstance(course.id, course.buyFlag))
                    } else {
                        start(BuyCourseFragment.newInstance(course.id))
                    }
                }
                rv_teacherClass.setAdapter(classAdapter)
            }
            val htmlText: String = wrapDescHtml(it.descr)
            // A null base URL means relative links in the description have no base to resolve
            // against.
            tv_teacherDesc.loadDataWithBaseURL(
                null, htmlText, "text/html", "utf-8", null
            )
        }
        // Starts in the same state showDescTab sets: intro labels dark, WebView visible, class
        // list hidden.
        tv_teacherIns
            .setTextColor(Color.parseColor("#000000"))
        tv_teacherIns2
            .setTextColor(Color.parseColor("#000000"))
        // Both tab labels are made bold once here. From then on, switching tabs changes only their
        // colour.
        tv_teacherIns.paint.isFakeBoldText = true
        tv_teacherClass.paint.isFakeBoldText = true
        rv_teacherClass.visibility = View.GONE
        tv_teacherDesc.visibility = View.VISIBLE
        // The description WebView is configured here, on the same view that the loadDetail
        // callback fills.
        initWebView()
        // The two distances are converted from dp to pixels, so the switch points depend on screen
        // density. For example, at density 2.0, 63dp is 126px and 109dp is 218px.
        nsl_teacherDetail
            .setOnScrollChangeListener { _: NestedScrollView?, _: Int, y: Int, _: Int, _: Int ->
                if (y > DensityUtils.dpToPx(baseActivity, 63f)) {
                    // Past the first distance, the header gets an opaque white background, a
                    // different back icon and the teacher name. Below it, the header is fully
                    // transparent and the name is hidden.
                    cn_headBar
                        .setBackgroundColor(Color.parseColor("#ffffff"))
                    iv_back.setImageResource(R.drawable.icon_back3)
                    tv_name.visibility = View.VISIBLE
                } else {
                    cn_headBar
                        .setBackgroundColor(Color.parseColor("#00000000"))
                    iv_back.setImageResource(R.drawable.icon_back2)
                    tv_name.visibility = View.GONE
                }
                // cn_barTop appears only after the second, larger distance, so between the two
                // points only the header changes.
                if (y > DensityUtils.dpToPx(baseActivity, 109f)) {
                    cn_barTop.visibility =
                        View.VISIBLE
                } else {
                    cn_barTop.visibility = View.GONE
                }
            }
    }
}
