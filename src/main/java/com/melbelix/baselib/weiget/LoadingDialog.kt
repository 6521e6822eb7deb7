/*
 * A loading dialog with a tip text. It cannot be cancelled by back or an outside tap, and it does
 * not dim the screen behind it.
 */
package com.melbelix.baselib.weiget

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import app.base.lib.R

class LoadingDialog(mContext: Context) : BaseDialog(mContext) {
    lateinit var mTipView: TextView

    init {
        initView()
    }

    fun initView() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.layoutLoading, null)
        mTipView = dialogView.findViewById(R.id.Loading_tvTip)
        setContentView(dialogView)
        this.setCancelable(false)
        window?.setDimAmount(0.0f)
    }

    /**
     * mTipView is assigned during construction, so this works at once. It returns the dialog for
     * chaining.
     */
    fun setTipText(txt: String): LoadingDialog {
        mTipView.text = txt
        return this
    }
}
