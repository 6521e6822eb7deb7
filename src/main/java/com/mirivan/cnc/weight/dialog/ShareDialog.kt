/*
 * Shows a full-width share dialog at the bottom of the screen with two share targets and a close
 * view, and forwards the chosen target to an OnShareListener. The constructor sizes the window and
 * wires all three views to onClick. setListener stores the callback and returns the dialog for
 * chaining.
 */
package com.mirivan.cnc.weight.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mirivan.cnc.R

class ShareDialog constructor(context: Context) : Dialog(context, R.style.DialogTheme2),
    View.OnClickListener {

    private var listener: OnShareListener? = null

    init {
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_select_share)

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = attributes

        initListeners()
    }

    fun initListeners() {
        findViewById<ImageView>(R.id.iv_down).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_wx).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_wxFriendG).setOnClickListener(this)
    }

    fun setListener(listener: OnShareListener?): ShareDialog {
        this.listener = listener
        return this
    }

    /**
     * Each of the three wired views dismisses the dialog. The two share views call their listener
     * method first, and with no listener set they only dismiss.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_down -> dismiss()
            R.id.tv_wx -> {
                listener?.onWxClick()
                dismiss()
            }
            R.id.tv_wxFriendG -> {
                listener?.onWxFriendClick()
            dismiss()
            }
        }
        dismiss()
    }

    /**
     * There is one no-argument method per share view, and onClick fixes which view calls which
     * method.
     */
    interface OnShareListener {
        fun onWxClick()
        fun onWxFriendClick()
    }
}
