/*
 * Shows a centered, non-cancelable dialog holding the user-agreement text with two tappable
 * document titles, and reports the user's choice through an AgreementListener. The constructor
 * sizes and places the window, inflates the layout, then builds the styled text and wires both
 * buttons. Tapping a title opens a WebViewActivity page for that document. Confirm calls onConfirm
 * and closes the dialog, while cancel only calls the listener and leaves the dialog showing.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.mirivan.cnc.R
import com.mirivan.cnc.fragment.brower.WebViewActivity

import app.bridge.AppUtils
import app.utils.SpanUtils

class AgreementDialog(private val activity: Activity, private val listener: AgreementListener) : Dialog(activity, R.style.CenterDialog), View.OnClickListener {

    init {
        // Pixel padding on the decor view keeps the full-width window inset from both screen
        // edges.
        window!!.decorView.setPadding(90, 0, 90, 0)
        setContentView(R.layout.dialog_agreement)
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // Back presses and outside touches cannot close the dialog, so it ends only through the
        // buttons or an explicit dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window.setGravity(Gravity.CENTER)
        // The changed attributes are written back so the width, height and gravity take effect.
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        setupAgreementText()
        findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    private fun setupAgreementText() {
        // LinkMovementMethod lets the ClickableSpans below receive taps; without it the titles
        // would render but do nothing.
        findViewById<TextView>(R.id.tvContent).movementMethod = LinkMovementMethod.getInstance()
        // In this chain each addColor and addClickSpan follows the text it styles, so the order of
        // the append calls decides which run is colored or clickable.
        SpanUtils.with("我们依据相关法律制定了")
                .addColor(AppUtils.getColor(R.color.agreement_text))
                .append("《用户服务协议》").addColor(AppUtils.getColor(R.color.agreement_link))
                .addClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The page is started with the owning activity rather than the dialog's
                        // context.
                        WebViewActivity.start(activity, "《用户服务协议》", "https://api.company.example/app/agreement/user.html", false)
                    }

                    // no link color or underline, the span keeps its own color
                    override fun updateDrawState(ds: TextPaint) {}
                })
                .append("和")
                .addColor(AppUtils.getColor(R.color.agreement_text))
                .append("《隐私政策》").addColor(AppUtils.getColor(R.color.agreement_link))
                .addClickSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        WebViewActivity.start(activity, "《隐私政策》", "https://api.company.example/app/agreement/privacy.html", false)
                    }

                    // no link color or underline, the span keeps its own color
                    override fun updateDrawState(ds: TextPaint) {}
                })
                .append("，请你务必仔细阅读并充分理解相关条款，包括但不限于：为了向你提供浏览学习、注册认证等服务，我们需要收集你的必要信息，并绑定你个人微信号及手机号。你可以查看、变更、删除你的个人信息。如你同意，请点击“同意”接受我们的服务；否则我们将无法为你继续提供服务。")
                .addColor(AppUtils.getColor(R.color.agreement_text))
                .applyTo(findViewById<TextView>(R.id.tvContent))
    }

    interface AgreementListener {
        fun onConfirm()
        fun cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                // Does not dismiss. Because the dialog is not cancelable, the listener decides
                // whether it closes.
                listener.cancel()
            }
            R.id.tv_confirm -> {
                listener.onConfirm()
                dismiss()
            }
        }
    }
}
