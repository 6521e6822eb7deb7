/*
 * A centered notice dialog shows a title and optional body text, and reports only the OK tap to a
 * NoticeListener. The showNextTime flag decides two things: whether back or an outside touch can
 * dismiss the dialog, and whether the tv_nextTime button is shown. The cancel and tv_nextTime
 * buttons only dismiss, with no callback.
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
 * 公告弹窗
 */
class NoticeDialog(context: Context, val title: String, val content: String?, val showNextTime: Boolean?, val confirmClickListener: NoticeListener) : Dialog(context, R.style.dialog), View.OnClickListener {
    interface NoticeListener{
        fun onConfirm()
    }
    init {
        window!!.decorView.setPadding(90,0,90,0)
        setContentView(R.layout.dialog_notice)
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
        // Only a non-null empty string hides the body. A null content leaves the view visible with
        // no text, because null?.isEmpty() yields null, not true.
        if (content?.isEmpty() == true) {
            findViewById<TextView>(R.id.tv_content).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_content).visibility = View.VISIBLE
        }
        // When showNextTime is true, the dialog cannot be dismissed by back or an outside touch,
        // and tv_nextTime is hidden. False or null makes it cancelable and shows the button.
        if (showNextTime == true) {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            findViewById<TextView>(R.id.tv_nextTime).visibility = View.GONE
        } else {
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            findViewById<TextView>(R.id.tv_nextTime).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_ok).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_nextTime).setOnClickListener(this)
    }
    override fun onClick(v: View) {
        when(v.id){
            R.id.tv_ok -> {
                confirmClickListener.onConfirm()
                dismiss()
            }
            // Both buttons close the dialog without calling the listener, so the caller cannot
            // tell these closes apart from one another.
            R.id.tv_nextTime, R.id.tv_cancel -> {
                dismiss()
            }
        }
    }
}
