/*
 * Shows a centered confirm dialog whose title and both button labels come from the caller, and
 * reports taps to a CustomConfirmListener. The window is full width with wider pixel side padding
 * than the other centered dialogs. The layout is inflated and the views are bound once, in the
 * constructor.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.mirivan.cnc.R

class CustomConfirmDialog(context: Context, private val title: String, private val listener: CustomConfirmListener, var cancelText: String?, var confirmText: String?) : Dialog(context, R.style.CenterDialog), View.OnClickListener {

    init {
        window!!.decorView.setPadding(110, 0, 110, 0)
        setContentView(R.layout.dialog_custom_confirm)
        val window = this.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        findViewById<TextView>(R.id.tv_title).text = title
        // The label texts are read only here, so assigning cancelText or confirmText after
        // construction does not change the buttons. A null value gives an empty label.
        findViewById<TextView>(R.id.tv_cancel).text = cancelText
        findViewById<TextView>(R.id.tv_confirm).text = confirmText
        findViewById<View>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<View>(R.id.tv_confirm).setOnClickListener(this)
    }

    interface CustomConfirmListener {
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
                // For either button the listener runs before dismiss.
                listener.onConfirm()
                dismiss()
            }
        }
    }
}
