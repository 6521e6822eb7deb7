/*
 * Shows a centered dialog with a QR code image and a customer-service WeChat id that can be
 * copied. Each part is hidden when its input is blank, so a caller can pass an empty string to
 * leave one out. Tapping the id line copies the id to the clipboard, and the close control
 * dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.mirivan.cnc.R

import app.image2.ImageLoaders
import app.utils.SpanUtils
import app.utils.ToastUtils

class WechatCodeDialog(context: Context, private val imageUrl: String, private val wxId: String) : Dialog(context, R.style.CenterDialog), View.OnClickListener {

    init {
        window!!.decorView.setPadding(60, 0, 60, 0)
        setContentView(R.layout.dialog_wechat_code)
        val window = this.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.CENTER)
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        findViewById<ImageView>(R.id.tv_cancel).setOnClickListener(this)
        // isBlank also treats a whitespace-only URL as missing.
        if (imageUrl.isBlank()) {
            findViewById<ImageView>(R.id.iv_qrCode).visibility = View.GONE
        } else {
            ImageLoaders.loadPlain(context, imageUrl, findViewById<ImageView>(R.id.iv_qrCode))
        }
        if (wxId.isBlank()) {
            findViewById<ConstraintLayout>(R.id.cnWxCode).visibility = View.GONE
        } else {
            // The label and the id form one text in tv3, and the whole line is the tap target.
            SpanUtils.with("客服微信：")
                    .append(wxId)
                    .applyTo(findViewById<TextView>(R.id.tv3))
            findViewById<TextView>(R.id.tv3).setOnClickListener { v: View ->
                onCopyClick(v)
            }
        }
    }

    /**
     * Puts only the id, not the label, on the clipboard as plain text with a null clip label. If
     * the clipboard service is unavailable nothing is copied, but the toast still appears.
     */
    private fun onCopyClick(view: View) {
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.setPrimaryClip(ClipData.newPlainText(null, wxId))
        ToastUtils.showToast(context, "复制成功")
    }

    /**
     * Only the close control is registered with this listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_cancel -> dismiss()
        }
    }
}
