/*
 * A centered update prompt shows a title, an optional body and a confirm button whose label also
 * decides whether the dialog can be cancelled. bindViews fills the texts, then locks or unlocks
 * dismissal by comparing the label. OK notifies UpdateListener and closes the dialog; cancel only
 * closes it.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.mirivan.cnc.R

/**
 * 更新弹窗
 */
class UpdateDialog(context: Context, val title: String, val content: String? = "",
                   val confirmClickListener: UpdateListener, var confirmText: String? = "确定") : Dialog(context, R.style.dialog), View.OnClickListener {
    interface UpdateListener{
        fun onConfirm()
    }
    init {
        window!!.decorView.setPadding(90,0,90,0)
        setContentView(R.layout.dialog_update)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.CENTER)
        window!!.attributes = layoutParams
        bindViews()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        // content defaults to an empty string, so leaving it out hides the body. Passing null
        // instead keeps the body visible but blank.
        if (content?.isEmpty() == true) {
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_ok).text = confirmText
        // 按钮为“更新”时不可取消
        if (confirmText == "更新") {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        } else {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
        // The cancel button still closes the dialog even when it is non-cancelable, because
        // setCancelable only governs back and outside touches, not an explicit dismiss().
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_ok -> {
                // The listener runs before dismiss, so it acts while the dialog is still showing.
                confirmClickListener.onConfirm()
                dismiss()
            }
            R.id.tv_cancel -> {
                dismiss()
            }
        }
    }
}
