/*
 * A centered confirmation dialog that shows a title and a confirm label, and passes taps on its
 * two buttons to a ConfirmListener before closing itself. The init block sizes the window first
 * and then binds the views.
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
 * 确认弹窗
 */
class ConfirmDialog3(context: Context, val title:String, val confirmClickListener: ConfirmListener, var confirmText: String? = "确定") : Dialog(context, R.style.dialog), View.OnClickListener {
    interface ConfirmListener{
        fun onConfirm()
        fun cancel()
    }
    init {
        // The decor view's padding is set before the layout is inflated. With the MATCH_PARENT
        // width below, these 90-pixel side insets keep the content off the screen edges.
        window!!.decorView.setPadding(90,0,90,0)
        setContentView(R.layout.dialog_confirm3)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.CENTER)
        // The modified attributes are assigned back so the window applies the new width, height
        // and gravity.
        window!!.attributes = layoutParams
        bindViews()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_title).text = title
        // confirmText defaults to 确定, but a caller may pass null, which leaves the button label
        // empty.
        findViewById<TextView>(R.id.tv_ok).text = confirmText
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_cancel -> {
                // Each branch notifies the listener first and then dismisses the dialog.
                confirmClickListener.cancel()
                dismiss()
            }
            R.id.tv_ok -> {
                confirmClickListener.onConfirm()
                dismiss()
            }
        }
    }
}
