/*
 * Centered two-button dialog: cancel and confirm each call the matching ConfirmListener method and
 * then dismiss. The listener is required at construction, so one of the two callbacks always runs
 * when either button is tapped.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import com.mirivan.cnc.R

import kotlinx.android.synthetic.main.dialog_confirm.*

class ConfirmDialog(
    context: Context,
    private val confirmClicklisenter: ConfirmListener
) : Dialog(context, R.style.AlertDialogStyle), View.OnClickListener {

    init {
        // The 90-pixel side padding makes this dialog narrower than the 60-pixel certificate
        // dialogs.
        window!!.decorView.setPadding(90, 0, 90, 0)
        val lp = window!!.attributes
        setContentView(R.layout.dialog_confirm)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.CENTER)
        window!!.attributes = lp
        initViews()
    }

    private fun initViews() {
        tv_cancel.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
    }

    // The listener runs before dismiss, so its code executes while the dialog is still showing.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                confirmClicklisenter.cancel()
                dismiss()
            }
            R.id.tv_confirm -> {
                confirmClicklisenter.onConfirm()
                dismiss()
            }
        }
    }

    interface ConfirmListener {
        fun cancel()
        fun onConfirm()
    }
}
