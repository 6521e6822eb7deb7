/*
 * A bottom-anchored sheet lets the user edit a nickname, prefilled from the constructor, and hands
 * the trimmed text to a NicknameListener on submit. Init sizes the window to full width. bindViews
 * then fills the field and caps its length, and onClick hides the keyboard before acting.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import app.utils.KeyboardUtils
import com.mirivan.cnc.R

/**
 * 修改昵称
 */
class NicknameDialog(context: Context, val nickName:String, val submitClickListener: NicknameListener):Dialog(context, R.style.dialog_transparent), View.OnClickListener {
    interface NicknameListener{
        fun onSubmit(nickname:String)
    }
    init {
        window!!.decorView.setPadding(0,0,0,0)
        setContentView(R.layout.dialog_nickname)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes = layoutParams
        bindViews()
    }

    private fun bindViews() {
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        findViewById<EditText>(R.id.et_nickname).setText(nickName)
        // The filter is set after setText, so a prefilled nickname longer than 9 characters is
        // kept whole. Only later typing or pasting is capped at 9.
        findViewById<EditText>(R.id.et_nickname).filters = arrayOf(InputFilter.LengthFilter(9))
    }
    override fun onClick(view: View) {
        val currView = findViewById<EditText>(R.id.et_nickname)
        // The keyboard is hidden on every click, before the view id is checked.
        KeyboardUtils.hideSoftInputFromView(currView)
        when(view.id){
            R.id.tv_submit -> {
                // Trimming turns an all-space entry into an empty string. No emptiness check
                // follows, so the listener receives it as is.
                var content = findViewById<EditText>(R.id.et_nickname).text.toString().trim()
                submitClickListener.onSubmit(content)
                dismiss()
            }
        }
    }

}
