/*
 * Shows a centered confirm dialog with a caller-supplied title and routes the two button taps to a
 * ConfirmListener. The constructor sizes the window to full width with pixel side padding,
 * inflates the layout and then binds the views. Each button calls its listener method first and
 * then dismisses, so the callback runs while the dialog is still showing.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.mirivan.cnc.R

class ConfirmDialog2(context: Context, private val title: String, private val listener: ConfirmListener) : Dialog(context, R.style.CenterDialog), View.OnClickListener {

    init {
        window!!.decorView.setPadding(90, 0, 90, 0)
        setContentView(R.layout.dialog_confirm2)
        val window = this.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        // Writing the attributes back applies the full width, content height and centered gravity.
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
    }

    interface ConfirmListener {
        fun onConfirm()
        fun cancel()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> {
                listener.cancel()
                dismiss()
            }
            R.id.tv_confirm -> {
                listener.onConfirm()
                dismiss()
            }
        }
    }
}
