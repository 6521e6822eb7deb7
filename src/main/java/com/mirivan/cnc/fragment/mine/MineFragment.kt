/*
 * Builds the personal page shown inside MainFragment. It shows the cached user's avatar, nickname
 * and student number, keeps them current through LiveEventBus events, and routes taps from the
 * bound layout to ClickHandler. Each ClickHandler navigation method pushes a new fragment through
 * the parent MainFragment, while the three switch methods mark one environment tab and save a base
 * URL under "current_url". On setup it also caches customer-service config, loads the unread flag,
 * toggles the top bar by scroll offset and marks the tab matching the URL currently in use.
 */
package com.mirivan.cnc.fragment.mine

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import app.feedback.ui.AboutUsFragment
import app.feedback.ui.FeedbackFragment
import app.feedback.ui.MessageFragment
import app.feedback.ui.MyAccountFragment
import app.ui.webview.WebViewFragment
import app.bridge.AppActionHelper
import app.bridge.SpUtils
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.core.base.BaseFragment
import app.utils.DensityUtils
import app.utils.ToastUtils
import app.image2.ImageLoaders
import com.mirivan.cnc.R
import com.mirivan.cnc.fragment.main.MainFragment
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.mirivan.cnc.viewmodel.MineViewModel
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.UserInfo
import com.melbelix.baselib.weiget.CommonTopBarView
import com.melbelix.baselib.weiget.SettingItemView

class MineFragment : BaseFragment() {

    /**
     * mineViewModel is handed to the layout binding together with ClickHandler, and its unreadFlag
     * is written by the messageRead observer below.
     */
    private val mineViewModel by viewModels<MineViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    private val examRegisterViewModel: ExamRegisterViewModel by viewModels<ExamRegisterViewModel>()

    override fun getLayoutId() = R.layout.fragment_mine

    /**
     * Builds a fresh ClickHandler on each call, so building the binding requires the parent cast
     * inside the handler to succeed.
     */
    override fun getBindingConfig() = ViewModelBinding(mineViewModel, ClickHandler())

    inner class ClickHandler : BindingConfig() {
        // The cast runs when the handler is constructed, so the fragment must already sit inside a
        // MainFragment; any other parent, or none, makes construction throw.
        private val mainFragment = parentFragment as MainFragment

        // Selects only the first tab and stores its base URL. The saved value does not change the
        // running session, and the toast asks the user to close and reopen the app.
        fun switchToTest() {
            requireView().findViewById<TextView>(R.id.tvTestE).isSelected = true
            requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = false
            requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
            SpUtils.putValue("current_url", "https://test.api.school.example/")
            ToastUtils.showToast(
                this@MineFragment.baseActivity, "已切换，请关闭App之后重新打开"
            )
        }

        // Same pattern as switchToTest, selecting only the middle tab and storing its URL.
        fun switchToPreTest() {
            requireView().findViewById<TextView>(R.id.tvTestE).isSelected = false
            requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = true
            requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
            SpUtils.putValue("current_url", "https://pretest.api.school.example/")
            ToastUtils.showToast(
                this@MineFragment.baseActivity, "已切换，请关闭App之后重新打开"
            )
        }

        // Same pattern again, selecting only the last tab and storing the host that the agreement
        // pages below also load from.
        fun switchToProduct() {
            requireView().findViewById<TextView>(R.id.tvTestE).isSelected = false
            requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = false
            requireView().findViewById<TextView>(R.id.tvProduct).isSelected = true
            SpUtils.putValue("current_url", "https://api.school.example/")
            ToastUtils.showToast(
                this@MineFragment.baseActivity, "已切换，请关闭App之后重新打开"
            )
        }

        // Passes the view lifecycle owner and the literal "10" to openCustomerService, then opens
        // whatever value it hands to the callback with openServiceLink.
        fun loadConfig() {
            configViewModel.openCustomerService(
                fragment.viewLifecycleOwner,
                baseActivity,
                "10"
            ) { AppActionHelper.instance.openServiceLink(baseActivity, it) }
        }

        // Each open method builds a new fragment and pushes it through MainFragment.startFragment,
        // not this fragment's own manager. This one shows AboutUsFragment.
        fun openAccount() {
            mainFragment.startFragment(AboutUsFragment.newInstance())
        }

        fun openOrders() {
            mainFragment.startFragment(FeedbackFragment.createInstance())
        }

        fun openAddresses() {
            mainFragment.startFragment(MessageFragment.newInstance())
        }

        fun openCourses() {
            mainFragment.startFragment(MyAccountFragment.newInstance())
        }

        fun openProfile() {
            mainFragment.startFragment(MyAccountFragment.newInstance())
        }

        fun openPrivacyPolicy() {
            mainFragment.startFragment(WebViewFragment.newInstance("隐私政策", "https://api.school.example/app/agreement/privacy.html", false))
        }

        fun openExamNotice() {
            // Read at tap time, so the page uses whatever was last saved under examNoticeURL.
            val url = SpUtils.getString("examNoticeURL", "")
            mainFragment.startFragment(WebViewFragment.newInstance("报考说明", url, false))
        }

        fun openUserAgreement() {
            mainFragment.startFragment(WebViewFragment.newInstance("用户服务协议", "https://api.school.example/app/agreement/user.html", false))
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // Fake bold is set on the paint, so it also applies to later nickname updates on tv_name.
        requireView().findViewById<TextView>(R.id.tv_name).paint.isFakeBoldText = true
        // Membership is checked once here and is not re-evaluated while the view lives.
        requireView().findViewById<SettingItemView>(R.id.si_feedback).visibility = if (AppActionHelper.instance.isMember()) View.VISIBLE else View.GONE
        // Avatar, nickname and student number come from separate preference keys and are shown
        // only when a user_info object is stored. Otherwise the layout defaults stay.
        if (FormatUtils.isNotNull(SpUtils.getObject("user_info", UserInfo::class.java))) {
            val headPicId = SpUtils.getString("user_pic_id", "")
            // Skips loading when no picture id is saved, leaving the default image.
            if (!headPicId.isNullOrEmpty()) {
                ImageLoaders.loadCenterCrop(baseActivity, headPicId, requireView().findViewById(R.id.iv_head))
            }
            requireView().findViewById<TextView>(R.id.tv_name).text = SpUtils.getString("user_nickname", "")
            // For example, a stored student number "12" shows as "学号：NO.12".
            requireView().findViewById<TextView>(R.id.tv_stuNum).text = "学号：NO." + SpUtils.getString("user_student_no", "")
        }
        // The callback caches the config's customer-service QR image and WeChat code in
        // preferences.
        configViewModel.fetchConfig(this, baseActivity) {
            SpUtils.putValue("customer_service", it.kefuWexinQrcodeImage)
            SpUtils.putValue("customer_wx_id", it.kefuWexinCode)
        }
        // Passes an empty callback, so this call's own result is not handled here.
        mineViewModel.loadUnreadFlag(this, baseActivity) {}
        // Observers are bound to the fragment's lifecycle. A messageRead of true clears
        // unreadFlag, and false sets it.
        LiveEventBus.get("messageRead", Boolean::class.java).observe(this) {
            mineViewModel.unreadFlag.value = !it
        }
        // Only a true event reloads the avatar, and it re-reads the id from preferences, so the
        // new id must be saved before the event is posted.
        LiveEventBus.get("changHeadPic", Boolean::class.java).observe(this) {
            if (it) {
                val picId = SpUtils.getString("user_pic_id", "")
                ImageLoaders.loadCenterCrop(baseActivity, picId, requireView().findViewById(R.id.iv_head))
            }
        }
        // The payload is ignored, so any value posted re-reads the nickname.
        LiveEventBus.get("changNickName", Boolean::class.java).observe(this) {
            requireView().findViewById<TextView>(R.id.tv_name).text = SpUtils.getString("user_nickname", "")
        }
        // The top bar only shows once the page has scrolled past 65dp
        requireView().findViewById<NestedScrollView>(R.id.nsl_mine).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
                val offset = DensityUtils.dp2px(baseActivity, 65.0f)
                // For example, if dp2px scales by a density of 3, the offset is 195px: scrollY 195
                // keeps the bar hidden and 196 shows it.
                requireView().findViewById<CommonTopBarView>(R.id.ctb_mine).visibility =
                    if (scrollY > offset) View.VISIBLE else View.GONE
            }
        )

        // Mark the server environment the app currently uses
        when (AppActionHelper.instance.currentUrl) {
            "https://test.api.school.example/" -> {
                // A currentUrl matching none of the three branches leaves every tab in its layout
                // state, since the when has no else.
                requireView().findViewById<TextView>(R.id.tvTestE).isSelected = true
                requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = false
                requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
            }

            "https://pretest.api.school.example/" -> {
                requireView().findViewById<TextView>(R.id.tvTestE).isSelected = false
                requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = true
                requireView().findViewById<TextView>(R.id.tvProduct).isSelected = false
            }

            "https://api.school.example/" -> {
                requireView().findViewById<TextView>(R.id.tvTestE).isSelected = false
                requireView().findViewById<TextView>(R.id.tvPreProduct).isSelected = false
                requireView().findViewById<TextView>(R.id.tvProduct).isSelected = true
            }
        }
    }

    companion object {
        /**
         * Attaches an empty argument bundle; nothing in this fragment reads arguments.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
