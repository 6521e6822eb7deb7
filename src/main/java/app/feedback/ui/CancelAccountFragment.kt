/*
 * Shows three coloured warnings about account cancellation and a button that opens a second
 * confirmation dialog. Confirming calls the view model's logout with the host activity. Its
 * callback empties the stored member id, student number, cookie and token, finishes the current
 * activity and starts MainActivity. Cancelling the dialog does nothing.
 */
package app.feedback.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.fragment.app.viewModels
import app.bridge.AppUtils
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.ui.dialog.ConfirmDialog2
import app.utils.SpanUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.activity.MainActivity
import com.mirivan.cnc.viewmodel.MineViewModel

/**
 * 账号注销
 *
 */
class CancelAccountFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(): CancelAccountFragment {
            val bundle = Bundle()
            val fragment = CancelAccountFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: MineViewModel by viewModels()

    private fun onCancelAccountClick(view: View) {
        ConfirmDialog2(baseActivity, "请再次确定是否要注销账号", object : ConfirmDialog2.ConfirmListener {
            override fun onConfirm() {
                viewModel.logout(fragment.viewLifecycleOwner, baseActivity) {
                    // These steps run only inside the callback handed to logout. The four keys are
                    // overwritten with empty strings rather than removed, so later reads get "".
                    SpUtils.putValue("user_member_id", "")
                    SpUtils.putValue("user_student_no", "")
                    SpUtils.putValue("user_Cookie", "")
                    SpUtils.putValue("user_token", "")
                    baseActivity.finish()
                    startActivity(Intent(baseActivity, MainActivity::class.java))
                }
            }

            // Dismissing through cancel leaves the account and stored values untouched.
            override fun cancel() {}
        }).show()
    }

    override fun onViewInitialized(view: View) {
        SpanUtils.with("1.7天内登录账户，个人相关数据将不会被清空")
            .addColor(AppUtils.getColor(R.color.error_color))
            .applyTo(requireView().findViewById(R.id.tv_step1))
        SpanUtils.with("2.已购买的课程将在7天后")
            .addColor(AppUtils.getColor(R.color.error_color))
            .append("永久清空")
            .addColor(AppUtils.getColor(R.color.app_color))
            .append("、且不可恢复")
            .addColor(AppUtils.getColor(R.color.error_color))
            .applyTo(requireView().findViewById(R.id.tv_step2))
        SpanUtils.with("3.听课、题库练习、证书等任何内容和信息将")
            .addColor(AppUtils.getColor(R.color.error_color))
            .append("全部清空")
            .addColor(AppUtils.getColor(R.color.app_color))
            .applyTo(requireView().findViewById(R.id.tv_step3))
        requireView().findViewById<Button>(R.id.btn_cancelAccount).setOnClickListener(::onCancelAccountClick)
    }

    override fun getLayoutId(): Int = R.layout.fragment_cancel_account
}
