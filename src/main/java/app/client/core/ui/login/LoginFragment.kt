/*
 * Runs a login screen that signs in either with a phone number and SMS code or through WeChat, and
 * then returns to the screen that opened it. Phone input updates the login button as it is typed,
 * sendCode starts a 60-second resend countdown, and loginWithCode checks the code before signing
 * in. A WeChat code arrives through a broadcast receiver and goes to loginByWx, and the result
 * comes back through the wxLoginResult observer. That observer either saves the user fields and
 * returns, or stores openId and unionId and sets needBindPhone, so that the next loginWithCode
 * call binds the phone instead of logging in. The receiver is registered in onViewInitialized and
 * unregistered in onDestroyView, so the two must stay paired.
 */
package app.client.core.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.mirivan.cnc.R
import com.mirivan.cnc.activity.MainActivity
import com.mirivan.cnc.viewmodel.LoginViewModel
import com.melbelix.baselib.bean.res.UserInfo
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.SimpleObserver
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.webview.WebViewFragment
import app.bridge.AppUtils
import app.utils.SpanUtils
import app.utils.ToastUtils
import app.wechat.LoginCodeListener
import app.wechat.WeChatHelper
import app.wechat.WxLoginReceiver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginFragment : BaseFragment() {
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Assigned only in initWxLogin; onDestroyView reads it, so initWxLogin must have run first or
     * the lateinit access throws.
     */
    private lateinit var wxLoginReceiver: WxLoginReceiver

    /**
     * Set from the "FROM" argument in onViewInitialized; newInstance always supplies it, and
     * backToSource needs it to be initialized.
     */
    private lateinit var from: String
    /**
     * Tracks the agreement checkbox alongside wx_iv's selected state, but the login gates read
     * wx_iv.isSelected directly rather than this flag.
     */
    private var agreementChecked = false

    //是否需要绑定手机号
    private var needBindPhone = false

    /**
     * Filled from a WeChat result whose memberId is "-1" and passed to loginByOpenid in the
     * bind-phone path.
     */
    private var openId = ""
    private var unionId = ""

    companion object {
        /**
         * Stores the origin under "FROM"; backToSource maps that value to a fragment result code.
         */
        fun newInstance(from: String) = LoginFragment().apply {
            arguments = Bundle().apply { putString("FROM", from) }
        }
    }

    @SuppressLint("SetTextI18n")
    fun startCountDown() {
        // Launched in the view's lifecycle scope, so the countdown is cancelled when the view is
        // destroyed instead of touching a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            requireView().findViewById<TextView>(R.id.tv_getCode)
                .isEnabled = false          //倒计时开始后为false不能再次点击
            // The label shows "60s", "59s" … "1s", each for one second, so the button stays
            // disabled for about 60 seconds before it shows the get-code text again.
            for (count in 60 downTo 1) {
                requireView().findViewById<TextView>(R.id.tv_getCode)
                    .text = count.toString() + "s"
                delay(1000)
            }
            requireView().findViewById<TextView>(R.id.tv_getCode)
                .isEnabled = true            //倒计时结束后为true重新可以点击
            requireView().findViewById<TextView>(R.id.tv_getCode)
                .text = getString(R.string.get_code)
        }
    }

    /**
     * Handed with the view model to ViewModelBinding in getBindingConfig; each method works on the
     * fragment's view and state through the inner-class reference.
     */
    inner class LoginActions : BindingConfig() {
        fun backToSource() {
            // An unrecognised origin sets no result, but the back press below still happens.
            when (from) {
                "from_main_login_class" -> setFragmentResult(1001, null)
                "from_main_login_mine" -> setFragmentResult(1000, null)
                "from_course_login" -> setFragmentResult(1002, null)
            }
            baseActivity.onBackPressed()
        }

        fun toggleWxAgreement() {
            if (agreementChecked) {
                requireView().findViewById<ImageView>(R.id.wx_iv).isSelected = false
                agreementChecked = false
            } else {
                requireView().findViewById<ImageView>(R.id.wx_iv).isSelected = true
                agreementChecked = true
            }
        }

        fun goBack() {
            baseActivity.onBackPressed()
        }

        /**
         * Reads et_phoneTest and et_code, skips the agreement check, and on success replaces the
         * activity with MainActivity instead of calling backToSource.
         */
        fun loginWithTestPhone() {
            viewModel.loginByPhone(
                fragment.viewLifecycleOwner,
                baseActivity,
                requireView().findViewById<EditText>(R.id.et_phoneTest).text.toString().trim(),
                requireView().findViewById<EditText>(R.id.et_code).text.toString().trim(),
                call = {
                    baseActivity.finish()
                    startActivity(Intent(baseActivity, MainActivity::class.java))
                }
            )
        }

        fun sendCode() {
            val phone = requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()
            // The countdown starts only in the success callback, so a failed send leaves the
            // button clickable.
            if (viewModel.isPhoneValid(phone)) {
                //倒计时,发送验证码
                viewModel.sendCode(fragment.viewLifecycleOwner, baseActivity, phone, call = {
                    startCountDown()
                })
            } else {
                ToastUtils.showToast(baseActivity, "请先输入正确的手机号码")
            }
        }

        fun loginWithCode() {
            // The agreement is read from the checkbox image's selected state, which
            // toggleWxAgreement flips.
            if(!requireView().findViewById<ImageView>(R.id.wx_iv).isSelected){
                ToastUtils.showToast(baseActivity, "请确认您已经阅读并勾选同意协议")
                return
            }
            val code =
                requireView().findViewById<EditText>(R.id.et_code).text.toString().trim()
            val phone =
                requireView().findViewById<EditText>(R.id.et_phone).text.toString().trim()

            // The phone number is not checked again here; the text watcher enables the login
            // button only while the number is valid.
            if (code.isEmpty()) {
                ToastUtils.showToast(baseActivity, "请填写验证码")
            }else{
                // The code is verified first, then needBindPhone decides between binding the
                // WeChat account to this phone and a plain phone login.
                viewModel.checkCode(
                    owner = fragment.viewLifecycleOwner,
                    context = baseActivity,
                    phone,
                    code,
                    call = {
                        if (needBindPhone) {
                            viewModel.loginByOpenid(
                                fragment.viewLifecycleOwner,
                                baseActivity,
                                openId,
                                unionId,
                                phone,
                                call = {
                                    backToSource()
                                }
                            )
                        } else {
                            viewModel.loginByPhone(
                                fragment.viewLifecycleOwner,
                                baseActivity,
                                phone,
                                code,
                                call = {
                                    backToSource()
                                }
                            )
                        }
                    })
            }
        }

        fun loginWithWechat() {
            if(!requireView().findViewById<ImageView>(R.id.wx_iv).isSelected){
                ToastUtils.showToast(baseActivity, "请确认您已经阅读并勾选同意协议")
                return
            }
            WeChatHelper.loginWithWeChat(baseActivity)
        }
    }

    /**
     * Listens for the "wx_login_action" broadcast and forwards the received code to loginByWx; the
     * outcome is delivered through wxLoginResult.
     */
    private fun initWxLogin() {
        val intentFilter = IntentFilter().apply { addAction("wx_login_action") }
        wxLoginReceiver = WxLoginReceiver(object : LoginCodeListener {
            override fun onLoginCodeReceived(code: String) {
                viewModel.loginByWx(code)
            }
        })
        // API 33 and above accept the not-exported flag; older versions get a permission scoped to
        // this package, so only holders of it can deliver the broadcast.
        if (Build.VERSION.SDK_INT >= 33) {
            baseActivity.registerReceiver(wxLoginReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            baseActivity.registerReceiver(wxLoginReceiver, intentFilter, "${baseActivity.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    override fun onDestroyView() {
        // Unregistered before super, so each view creation's registration is released when that
        // view goes away.
        baseActivity.unregisterReceiver(wxLoginReceiver)
        super.onDestroyView()
    }

    private fun setupAgreementText() {
        // LinkMovementMethod is required for the ClickableSpans below to receive taps.
        requireView().findViewById<TextView>(R.id.tv_agreement).movementMethod =
            LinkMovementMethod.getInstance()
        SpanUtils.with("登录/注册则视为您已阅读并同意知识岛 \n")
            .addColor(AppUtils.getColor(R.color.navigationBarColor))
            .append("《用户服务协议》")
            .addColor(AppUtils.getColor(R.color.blue_main))
            .addClickSpan(object : ClickableSpan() {
                // Opens the user agreement page in a WebViewFragment on top of this fragment.
                override fun onClick(widget: View) {
                    val fragment =
                        WebViewFragment.newInstance(
                            "用户服务协议",
                            "https://app-api.example/app/agreement/user.html",
                            false
                        )
                    this@LoginFragment
                        .startFragment(fragment)
                }

                // Left empty so the span does not apply the default link color and underline,
                // keeping the color set by addColor.
                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .append("和")
            .addColor(AppUtils.getColor(R.color.navigationBarColor))
            .append("《隐私政策》")
            .addColor(AppUtils.getColor(R.color.blue_main))
            .addClickSpan(object : ClickableSpan() {
                // Opens the privacy policy page the same way as the user agreement span.
                override fun onClick(widget: View) {
                    val fragment =
                        WebViewFragment.newInstance(
                            "隐私政策",
                            "https://app-api.example/app/agreement/privacy.html",
                            false
                        )
                    this@LoginFragment
                        .startFragment(fragment)
                }

                override fun updateDrawState(ds: TextPaint) {
                }
            })
            .applyTo(requireView().findViewById(R.id.tv_agreement))
    }

    override fun getLayoutId(): Int = R.layout.fragment_login

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(
            viewModel, LoginActions()
        )
    }

    /**
     * The order matters: from must be set before any backToSource, and initWxLogin must register
     * before the observer can receive WeChat results.
     */
    override fun onViewInitialized(view: View) {
        arguments?.let {
            from = it.getString("FROM", "")
        }

        requireView().findViewById<TextView>(R.id.tv_quickLogin).paint.apply {
            isFakeBoldText = true
        }

        requireView().findViewById<TextView>(R.id.tv_appName).paint.apply {
            isFakeBoldText = true
        }

        requireView().findViewById<TextView>(R.id.tv_getCode).paint.apply {
            isFakeBoldText = true
        }

        setupAgreementText()
        //微信登录注册
        WeChatHelper.initApi(baseActivity)

        //输入限制
        requireView().findViewById<EditText>(R.id.et_code).filters =
            arrayOf(InputFilter.LengthFilter(6))

        requireView().findViewById<EditText>(R.id.et_phone).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Re-checked on every edit; a valid number enables login and darkens the country
                // code, anything else disables login and greys it out.
                val valid = viewModel.isPhoneValid(s.toString())
                if (valid) {
                    requireView().findViewById<Button>(R.id.tv_login).isEnabled = true
                    requireView().findViewById<TextView>(R.id.tv_countryCode).setTextColor(
                        Color.parseColor(
                            "#000000"
                        )
                    )
                } else {
                    requireView().findViewById<Button>(R.id.tv_login).isEnabled = false
                    requireView().findViewById<TextView>(R.id.tv_countryCode).setTextColor(
                        Color.parseColor(
                            "#D6D6D6"
                        )
                    )
                }

            }
        })

        initWxLogin()
        viewModel.wxLoginResult.observe(viewLifecycleOwner, object : SimpleObserver<BaseResponse<UserInfo>> {
            override fun onSuccess(t: BaseResponse<UserInfo>?) {
                t?.let {
                    if (it.isSuccess()) {
                        val info = it.data()
                        // The "-1" branch switches to bind mode, retitles the screen, and clears
                        // the loading flag, leaving the user to finish through loginWithCode.
                        if (info.memberId == "-1") {
                            //需要手机号绑定
                            needBindPhone = true
                            openId = info.openid
                            unionId = info.unionid
                            requireView().findViewById<TextView>(R.id.tv_quickLogin).text =
                                "请绑定手机号码"
                            viewModel.loadingState.value = false
                        } else {
                            // Each profile field is stored under its own key before returning; a
                            // new LoginActions works here because backToSource reads the
                            // fragment's from.
                            SpUtils.putValue("user_info", info)          //用户信息
                            SpUtils.putValue("user_member_id", info.memberId)  //用户id
                            SpUtils.putValue("sessionId", info.sessionId)

                            SpUtils.putValue("user_nickname", info.nickName)
                            SpUtils.putValue("user_real_name", info.realName)
                            SpUtils.putValue("user_sex", info.sex)
                            SpUtils.putValue("user_pic_id", info.portrait)
                            SpUtils.putValue("user_birth_time", info.birthTime)
                            SpUtils.putValue("user_student_no", info.studentNo)
                            SpUtils.putValue("user_token", info.token)
                            LoginActions().backToSource()
                        }
                    } else {
                        // A null response is ignored, and onFail does nothing, so only non-success
                        // responses show a message.
                        ToastUtils.showToast(baseActivity, it.msg())
                    }
                }
            }

            override fun onFail(code: Int, msg: String?) {
            }
        })
    }

}
