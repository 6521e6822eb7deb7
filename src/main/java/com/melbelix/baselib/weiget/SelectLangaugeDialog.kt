/*
 * A full-width sheet anchored to the bottom of the screen, listing four language options. A tap on
 * any option reports a display name to the optional LanguageListener and then closes the dialog.
 * tvEnglish and tvEnglishSecond report the same "English" string, so the listener cannot tell them
 * apart.
 */
package com.melbelix.baselib.weiget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.base.lib.R

class SelectLangaugeDialog(context: Context) : Dialog(context, R.style.LanguageDialog), View.OnClickListener {

    /**
     * Read at tap time, so it may be assigned after construction.
     */
    var listener: LanguageListener? = null // 声明监听器变量

    init {
        // 获取当前Dialog所在的窗体
        val dialogWindow = window!!
        // 去除窗体的内边距
        dialogWindow.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.layoutSelectLanguage)
        val lp = dialogWindow.attributes
        // 设置宽度占满屏幕
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // 设置高度自适应
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        // 设置dialog在屏幕底部
        dialogWindow.setGravity(Gravity.BOTTOM)
        // Writes the edited attributes back so the MATCH_PARENT width and WRAP_CONTENT height
        // apply.
        dialogWindow.setAttributes(lp)

        bindClickListeners()
    }

    // 绑定点击事件
    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tvEnglish).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChineseSimplified).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChineseTraditional).setOnClickListener(this)
        findViewById<TextView>(R.id.tvEnglishSecond).setOnClickListener(this)
    }

    // 实现OnClickListener接口，处理点击事件
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvEnglish -> listener?.onLanguageSelected("English")
            R.id.tvChineseSimplified -> listener?.onLanguageSelected("简体中文")
            R.id.tvChineseTraditional -> listener?.onLanguageSelected("繁體中文")
            R.id.tvEnglishSecond -> listener?.onLanguageSelected("English")
        }
        // Dismisses even when no listener is set, so every option closes the dialog.
        dismiss()
    }

    // 定义接口，用于传递选择的语言
    interface LanguageListener {
        fun onLanguageSelected(language: String)
    }
}
