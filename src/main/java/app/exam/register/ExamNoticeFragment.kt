/*
 * Shows an exam notice page in a bridged WebView and drives one submit button whose label,
 * visibility and enabled state depend on the exam's status string, the member's purchase flag and
 * the current time against the enrollment and exam windows. The exam bean arrives through the
 * arguments bundle built by newInstance and is read in onViewInitialized. updateSubmitButton then
 * fetches the member record and, in its callback, runs showSubmitButton. A true
 * "createExamSuccess" bus event reloads the exam info and repeats that chain. Taps go through
 * RegisterClickHandler either to a notice dialog or to the host's OnRegisterListener.
 */
package app.exam.register

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import app.bridge.JsBridge
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.dialog.UpdateDialog
import app.util.FormatUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.examregister.ExamRegisterViewModel
import com.mirivan.cnc.viewmodel.home.HomeCncViewModel
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.ExamInfoBean
import java.util.Calendar
import java.util.Date

class ExamNoticeFragment : BaseFragment() {
    private val registerViewModel: ExamRegisterViewModel by viewModels()
    private val homeViewModel: HomeCncViewModel by viewModels()
    /**
     * Null until onViewInitialized reads the arguments; replaced whenever a true
     * "createExamSuccess" event reloads the exam info.
     */
    private var examInfo: ExamInfoBean? = null
    /**
     * Set by the host; if it is never set, a tap with complete exam info does nothing.
     */
    private var clickListener: OnRegisterListener? = null
    /**
     * Written only in the member-record callback, so it is false until that fetch returns.
     */
    private var hasBought: Boolean = false

    interface OnRegisterListener {
        fun onRegister(examInfo: ExamInfoBean)
    }

    fun setClickListener(click: OnRegisterListener) {
        this.clickListener = click
    }

    companion object {
        fun newInstance(examInfoBean: ExamInfoBean): ExamNoticeFragment {
            val bundle = Bundle()
            // The key must match the getSerializable call in onViewInitialized, or examInfo stays
            // null.
            bundle.putSerializable("examInfoBean", examInfoBean)
            val fragment = ExamNoticeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_register_exam
    }

    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(registerViewModel, RegisterClickHandler())
    }

    inner class RegisterClickHandler : BindingConfig() {
        fun onSubmitClick() {
            // A missing examInfoVO, including when examInfo itself is null, shows the notice
            // dialog instead of registering; its confirm callback takes no action.
            if (FormatUtils.isNull(examInfo?.examInfoVO)) {
                UpdateDialog(
                    baseActivity, "如需参加“瑜伽营养管理师”证书考试，请先报名并完成对应课程的学习。", "",
                    object : UpdateDialog.UpdateListener {
                        override fun onConfirm() {

                        }
                    }).show()
            } else {
                // The elvis return leaves the handler without calling the listener when examInfo
                // is null.
                clickListener?.onRegister(examInfo ?: return)
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        // Uses requireView, so it must run after the view exists; onViewInitialized calls it
        // first.
        val webView = requireView().findViewById<BridgeWebView>(R.id.web_view)
        val webSettings: WebSettings = webView.settings

        webSettings.javaScriptEnabled = true
        // Compatibility mode lets a secure page load some insecure subresources.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Together with the wide viewport, this fits the page to the screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.setGeolocationEnabled(true)
        // Page JavaScript can reach the JsBridge object under the name "eating"; the anonymous
        // AndroidJsCall overrides nothing.
        webView.addJavascriptInterface(JsBridge(object : JsBridge.AndroidJsCall {

        }), "eating");
        // Any call the page makes to this named bridge handler shows its data in a long toast.
        webView.registerHandler("jsToIosImgHander") { data, function ->
            showJsReturn(data, function)
        }
    }

    private fun showJsReturn(data: String?, function: CallBackFunction?) {
        Toast.makeText(
            baseActivity,
            "js返回:$data", Toast.LENGTH_LONG
        ).show()
    }

    /**
     * 更新提交按钮状态
     */
    fun updateSubmitButton() {
        // The button is set once the purchase record is known.
        homeViewModel.fetchMemberRecord(this, baseActivity) {
            hasBought = it.buyFlag
            showSubmitButton()
        }
    }

    private fun showSubmitButton() {
        // Round-trips the current time through the second-precision pattern so it has the same
        // form as the parsed exam times.
        val current =
            FormatUtils.formatDateOrEmpty(Date(Calendar.getInstance().timeInMillis).time, "yyyy-MM-dd HH:mm:ss")
        val currentLong = FormatUtils.parseDateToMillis(current, "yyyy-MM-dd HH:mm:ss")

        val enrollStartTime = examInfo?.examInfoVO?.enrollStartTime ?: ""
        // Enrollment bounds use the date-only pattern, while the exam times use the full pattern.
        val startTime = FormatUtils.parseDateToMillis(enrollStartTime, "yyyy-MM-dd")

        val enrollEndTime = examInfo?.examInfoVO?.enrollEndTime ?: ""
        val endTime = FormatUtils.parseDateToMillis(enrollEndTime, "yyyy-MM-dd")

        val examStartTime = examInfo?.examInfoVO?.examStartTime ?: ""
        val examStartTimeLong = FormatUtils.parseDateToMillis(examStartTime, "yyyy-MM-dd HH:mm:ss")

        val examEndTime = examInfo?.examInfoVO?.examEndTime ?: ""
        val examEndTimeLong = FormatUtils.parseDateToMillis(examEndTime, "yyyy-MM-dd HH:mm:ss")

        // A missing status is treated as "0"; any other status value leaves the button as it was.
        when (examInfo?.status ?: "0") {
            "0" -> {
                // A member who has not bought always gets an enabled register button, whatever the
                // dates.
                if (!hasBought) {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_submit).text = "报名考试"
                    requireView().findViewById<Button>(R.id.btn_submit).isEnabled = true
                } else {
                    //报名开始到报名结束 显示报名
                    if (currentLong in startTime..endTime) {
                        requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btn_submit).text = "报名考试"
                        requireView().findViewById<Button>(R.id.btn_submit).isEnabled = true
                    } else if (currentLong in (endTime + 1)..examEndTimeLong) {
                        requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                        requireView().findViewById<Button>(R.id.btn_submit).text = "报名已结束"
                        requireView().findViewById<Button>(R.id.btn_submit).isEnabled = false
                    } else {
                        requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                    }
                }
            }
            "1" -> {
                // Status "1" parses the current timestamp with the date-only pattern rather than
                // using the second-precision value from statuses "0" and "2".
                val currentDateLong = FormatUtils.parseDateToMillis(current, "yyyy-MM-dd")
                if (currentDateLong in startTime..endTime) {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_submit).text = "报名考试"
                    requireView().findViewById<Button>(R.id.btn_submit).isEnabled = true
                } else if (currentDateLong in (endTime + 1)..examEndTimeLong) {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_submit).text = "报名已结束"
                    requireView().findViewById<Button>(R.id.btn_submit).isEnabled = false
                } else {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                }

            }
            //文案为已报名，不可点击
            "2" -> {
                // Disabled before the branches run, so both visible cases show a label that cannot
                // be tapped.
                requireView().findViewById<Button>(R.id.btn_submit).isEnabled = false
                if (currentLong in startTime..endTime) {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_submit).text = "已报名"
                } else if (currentLong in (endTime + 1)..examEndTimeLong) {
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.btn_submit).text = "已报名"
                } else {
                    // Outside both windows the button is removed from the layout.
                    requireView().findViewById<Button>(R.id.btn_submit).visibility = View.GONE
                }
            }
        }

    }


    override fun onViewInitialized(view: View) {
        // The web view is configured before the URL is loaded below.
        initWebView()
        arguments?.let {
            // When the arguments are absent, examInfo stays null and the button is not updated
            // here.
            examInfo = it.getSerializable("examInfoBean") as ExamInfoBean?
            updateSubmitButton()
        }
        // The page URL comes from the stored preference key "examNoticeURL".
        requireView().findViewById<BridgeWebView>(R.id.web_view).loadUrl(SpUtils.getString("examNoticeURL",""))
        // Observed with the fragment as lifecycle owner; a false value is ignored.
        LiveEventBus.get("createExamSuccess", Boolean::class.java).observe(this) {
            if (it) {
                // The reloaded bean replaces examInfo, then the purchase record is fetched again
                // before the button is redrawn.
                registerViewModel.examInfo(fragment.viewLifecycleOwner, baseActivity) { response ->
                    examInfo = response
                    updateSubmitButton()
                }

            }
        }
    }
}
