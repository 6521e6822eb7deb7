/*
 * Centered dialog with share and save actions whose content is filled only when showCertificate is
 * called; until then the views show their layout defaults. The certificate image URL is built from
 * the bean's imageOssId by buildOssFileUrl. Share and save call the listener and then dismiss.
 * Clicks on any other view do nothing.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import app.image.buildOssFileUrl
import app.image2.ImageLoaders

import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.MemberCertificatesBean

import kotlinx.android.synthetic.main.dialog_certification_share.*

class CertificateShareDialog(
    context: Context,
    private val confirmClickListener: ShareDialogListener
) : Dialog(context, R.style.AlertDialogStyle), View.OnClickListener {

    init {
        // The same window setup as the preview dialog: full width with 60-pixel side padding,
        // centered.
        window!!.decorView.setPadding(60, 0, 60, 0)
        val lp = window!!.attributes
        setContentView(R.layout.dialog_certification_share)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.CENTER)
        window!!.attributes = lp
        initViews()
    }

    private fun initViews() {
        tv_share.setOnClickListener(this)
        tv_savePic.setOnClickListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun showCertificate(context: Context, certificateDetail: MemberCertificatesBean) {
        // The certificate name gets a fixed suffix; a null name would show as the text "null".
        tv_certificateName.text = "${certificateDetail.certificateName}毕业证书"
        ImageLoaders.loadWithCorners(
            context,
            buildOssFileUrl(certificateDetail.imageOssId),
            false,
            false,
            false,
            false,
            R.drawable.ic_empty_corduroy,
            6,
            iv_certificate
        )
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_share -> {
                confirmClickListener.onShare()
                dismiss()
            }
            R.id.tv_savePic -> {
                confirmClickListener.onSave()
                dismiss()
            }
        }
    }

    // The dialog dismisses itself right after either callback returns.
    interface ShareDialogListener {
        fun onShare()
        fun onSave()
    }
}
