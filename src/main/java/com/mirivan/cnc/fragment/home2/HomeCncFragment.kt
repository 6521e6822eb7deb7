/*
 * Builds the home screen: a banner carousel, the current course status, an exam list and a policy
 * list, all filled from one HomeCncViewModel fetch started when the view is initialized, followed
 * by an app version check through ConfigViewModel. Every navigation goes through the parent
 * MainFragment, so the fragment must be hosted inside one. HomeClickHandler serves the layout's
 * bound clicks. The course click reads buyFlag and courseId, which loadHomePage and
 * refreshCourseStatus write. Until one of those callbacks runs, the defaults send a logged-in user
 * to customer service.
 */
package com.mirivan.cnc.fragment.home2

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.mirivan.cnc.R
import app.adapter.ExamListAdapter
import app.adapter.HomeCncPolicyAdapter
import app.ui.consult.ArticleListFragment
import app.ui.consult.ArticleListFragment2
import app.course.detail.CourseDetailFragment3
import app.client.core.ui.login.LoginFragment
import com.mirivan.cnc.fragment.main.MainFragment
import app.questionbank.ui.QuestionBankFragment2
import app.ui.webview.WebViewFragment
import app.bridge.AppActionHelper
import app.bridge.SpUtils
import app.ui.dialog.NoticeDialog
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.mirivan.cnc.viewmodel.home.HomeCncViewModel
import com.mirivan.cnc.weight.BannerView
import app.core.base.BaseFragment
import com.melbelix.baselib.bean.res.BannerListBean
import com.melbelix.baselib.bean.res.ExamListBean
import com.melbelix.baselib.bean.res.PolicyListBean
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.utils.DensityUtils
import kotlinx.android.synthetic.main.fragment_home_cnc.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeCncFragment : BaseFragment() {
    private var mainFragment: MainFragment? = null
    private val homeViewModel: HomeCncViewModel by viewModels()
    private val examRegisterViewModel: ExamRegisterViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Defaults to false, so a member who taps the course button before any data arrives takes the
     * customer service branch of onCourseClick.
     */
    private var buyFlag = false
    /**
     * An empty value makes a purchased course click switch to the home tab instead of opening a
     * course detail page.
     */
    private var courseId: String = ""

    companion object {
        /**
         * Attaches an empty Bundle, so arguments is never null for fragments built here.
         */
        fun newInstance(): HomeCncFragment {
            val fragment = HomeCncFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun checkAppVersion() {
        // The callback does nothing unless updateFlag is exactly true; a null flag is treated as
        // no update.
        configViewModel.checkVersion(
            fragment.viewLifecycleOwner,
            baseActivity,
            1f,
            "Android2.2.9"
        ) { data ->
            if (data.updateFlag == true) {
                NoticeDialog(baseActivity, "发现新版本", data.versionInfo, data.mustUpdateFlag,
                    object : NoticeDialog.NoticeListener {
                        override fun onConfirm() {
                            val intent = Intent("android.intent.action.VIEW")
                            intent.data =
                                Uri.parse(data.appUrl)
                            if (requireActivity().packageManager?.let { intent.resolveActivity(it) } != null) {
                                startActivity(intent)
                            } else {
                                intent.data =
                                    Uri.parse(data.appUrl)
                                if (requireActivity().packageManager?.let { intent.resolveActivity(it) } != null) {
                                    startActivity(intent)
                                }
                            }
                            // For a forced update, every activity in the task is finished after
                            // confirming, whether or not any activity could open the URL.
                            if (data.mustUpdateFlag == true) {
                                requireActivity().finishAffinity()
                            }
                        }

                    }).show()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun loadHomePage() {
        // A single callback fills all four sections, so each of them updates from the same
        // response.
        homeViewModel.fetchHomeData(this, baseActivity) { data ->
            // 设置顶部轮播图
            iv_heard.setBanners(data.bannerList, DensityUtils.getCornerRadius(baseActivity))
            iv_heard.setBannerClickListener(object : BannerView.BannerClickCallback {
                override fun onBannerClick(entity: Any) {
                    // Banner entries of any other type are ignored.
                    if (entity is BannerListBean) {
                        // "0" opens jumpUrl in a web page, using an empty URL when it is null. "1"
                        // opens the course detail for dataId. Any other value leaves the click
                        // with no effect.
                        when (entity.jumpType) {
                            "0" -> {
                                mainFragment?.startFragment(
                                    WebViewFragment.newInstance("", entity.jumpUrl ?: "")
                                )
                            }

                            "1" -> {
                                mainFragment?.startFragment(
                                    CourseDetailFragment3.newInstance(
                                        entity.dataId,
                                        entity.buyFlag
                                    )
                                )
                            }
                        }
                    }
                }

            })
            // Started again each time this callback runs, after the banners are set.
            startBannerLoop()
            // 当前学习状态
            val courseRecordBean = data.courseRecord
            tv_courseTitle.text = courseRecordBean?.title
            val record = courseRecordBean?.record
            // A null or empty record shows the not-started labels. Otherwise the record and the
            // chapter name appear on two lines, and a null part becomes an empty string.
            if (record.isNullOrEmpty()) {
                tv_courseStatus.text = "未学习"
                btn_course.text = "开始学习"
            } else {
                tv_courseStatus.text = "${courseRecordBean?.record ?: ""}\n${courseRecordBean?.chapterName ?: ""}"
                btn_course.text = "继续学习"
            }
            // Saved for onCourseClick. A null course record gives false and an empty id.
            buyFlag = courseRecordBean?.buyFlag ?: false
            courseId = courseRecordBean?.courseId ?: ""
            // 考试列表
            val examListAdapter = ExamListAdapter(R.layout.item_exam, data.examList)
            examListAdapter.setOnItemClickListener { adapter, view, position ->
                val dataBean = adapter.data[position] as ExamListBean
                dataBean.let {
                    // Items without a jumpUrl are not clickable in effect.
                    if (it.jumpUrl != null) {
                        mainFragment?.startFragment(
                            WebViewFragment.newInstance("", it.jumpUrl ?: "")
                        )
                    }
                }
            }
            rv_exam.adapter = examListAdapter

            // 政策风向标
            val policyAdapter =
                HomeCncPolicyAdapter(R.layout.item_policy,
                    data.policyList, object : HomeCncPolicyAdapter.PolicyItemClickListener {
                        override fun onPolicySelected(dataBean: PolicyListBean) {
                            dataBean.let {
                                if (it.jumpUrl != null) {
                                    mainFragment?.startFragment(
                                        WebViewFragment.newInstance(
                                            "政策风向标",
                                            it.jumpUrl ?: "",
                                            false
                                        )
                                    )
                                }
                            }
                        }

                    })
            rv_policyVane.adapter = policyAdapter
            // When the policy list is null or empty, both its title and vPolicyVane are hidden.
            val isEmpty = data.policyList.isNullOrEmpty()
            tv_policyVane.visibility = if (isEmpty) View.GONE else View.VISIBLE
            vPolicyVane.visibility = if (isEmpty) View.GONE else View.VISIBLE

        }
    }

    private fun startBannerLoop() {
        // Runs in the view lifecycle scope, so the loop is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            var i = 0
            while (true) {
                i++
                iv_heard.viewPager.currentItem = iv_heard.viewPager.currentItem + 1
                delay(3000)
                // The loop stops after Int.MAX_VALUE advances if the view lives that long.
                if (i == Int.MAX_VALUE) break
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun refreshCourseStatus() {
        super.refreshCourseStatus()
        if (AppActionHelper.instance.isMember()) {
            homeViewModel.fetchMemberRecord(this, baseActivity) { data ->
                tv_courseTitle.text = data.title
                if (data.record.isNullOrEmpty()) {
                    tv_courseStatus.text = "未学习"
                    btn_course.text = "开始学习"
                } else {
                    tv_courseStatus.text =
                        "${data.record ?: ""}\n${data.chapterName ?: ""}"
                    btn_course.text = "继续学习"
                }
                buyFlag = data.buyFlag

                courseId = data.courseId ?: ""
            }
        } else {
            tv_courseStatus.text = "未学习"
            btn_course.text = "开始学习"
        }
    }

    inner class HomeClickHandler : BindingConfig() {
        /**
         * The cast runs when the handler is built inside getBindingConfig. It throws unless the
         * parent fragment is a MainFragment at that point.
         */
        private val mainFragment = parentFragment as MainFragment

        fun openPage(position: Int) {
            // The position is passed through unchanged to choose the article list page.
            mainFragment.startFragment(ArticleListFragment2.newInstance(position))
        }

        // 继续学习
        fun onCourseClick() {
            // The checks run in order: login first, then purchase, then course id. For example, a
            // member with buyFlag true and an empty courseId lands on the home tab.
            if (!AppActionHelper.instance.isMember()) {
                mainFragment.startFragment(LoginFragment.newInstance("from_main_login_mine"))
                return
            }
            if (!buyFlag) {
                // Opens the customer service link returned for the given type code.
                configViewModel.openCustomerService(
                    fragment.viewLifecycleOwner,
                    baseActivity,
                    "10"
                ) { data ->
                    AppActionHelper.instance.openServiceLink(baseActivity, data)
                }
            } else if (courseId.isEmpty()) {
                mainFragment.selectHomeTab()
            } else {
                mainFragment.startFragment(
                    CourseDetailFragment3.newInstance(
                        courseId,
                        true
                    )
                )
            }
        }

        fun onRecordClick() {
            mainFragment.startFragment(ArticleListFragment.newInstance())
        }

        // 报考说明
        fun onExamNoticeClick() {
            // The URL comes from SpUtils with an empty default, and it is passed on without being
            // checked.
            val examNoticeURL: String = SpUtils.getString("examNoticeURL", "")
            mainFragment.startFragment(
                WebViewFragment.newInstance(
                    "报考说明",
                    examNoticeURL,
                    false
                )
            )
        }

        // 成绩查询
        fun onScoreQueryClick() {
            // Same approach as onExamNoticeClick, using the examSiteURL key.
            val examSiteURL: String = SpUtils.getString("examSiteURL", "")
            mainFragment.startFragment(
                WebViewFragment.newInstance(
                    "成绩查询",
                    examSiteURL,
                    false
                )
            )
        }

        // 题库
        fun onExamListClick() {
            // Non-members are sent to login instead of the question bank.
            if (AppActionHelper.instance.isMember()) {
                mainFragment.startFragment(QuestionBankFragment2.newInstance())
            } else {
                mainFragment.startFragment(LoginFragment.newInstance("from_main_login_mine"))
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_cnc
    }

    override fun getBindingConfig(): ViewModelBinding {
        // A new HomeClickHandler is created on each call, and it pairs homeViewModel with the
        // click handlers for data binding.
        return ViewModelBinding(homeViewModel, HomeClickHandler())
    }

    override fun onViewInitialized(view: View) {
        // This must be set before loadHomePage, because its click callbacks call mainFragment with
        // ?. and would do nothing silently while it is null.
        mainFragment = parentFragment as MainFragment

        // Only the policy list gets a horizontal layout manager here. No layout manager is set for
        // rv_exam in this code.
        rv_policyVane.layoutManager = LinearLayoutManager(
            baseActivity,
            LinearLayoutManager.HORIZONTAL, false
        )
        loadHomePage()
        // The version check starts right after the home fetch is requested, so the two requests
        // run independently.
        checkAppVersion()
    }
}
