/*
 * Centered dialog that shows the certificate image from the given string in iv_certificate, with
 * rounded corners and a placeholder drawable. It offers share, save and close. Loading starts in
 * init, so the image is requested as soon as the dialog is constructed. Share and save call the
 * listener and then dismiss; close only dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import app.image2.ImageLoaders

import com.mirivan.cnc.R

import kotlinx.android.synthetic.main.dialog_certification_preview.*

class CertificatePreviewDialog(
    context: Context,
    private val certificate: String,
    private val confirmClickListener: PreviewDialogListener
) : Dialog(context, R.style.AlertDialogStyle), View.OnClickListener {

    init {
        // The 60-pixel side padding on the decor view keeps the MATCH_PARENT dialog away from the
        // screen edges.
        window!!.decorView.setPadding(60, 0, 60, 0)
        val lp = window!!.attributes
        setContentView(R.layout.dialog_certification_preview)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.CENTER)
        window!!.attributes = lp
        initViews()
    }

    private fun initViews() {
        iv_close.setOnClickListener(this)
        tv_share.setOnClickListener(this)
        tv_savePic.setOnClickListener(this)
        ImageLoaders.loadWithCorners(
            context,
            certificate,
            false,
            false,
            false,
            false,
            R.drawable.ic_empty_corduroy,
            6,
            iv_certificate
        )
    }

    // Clicks on any other view are ignored and leave the dialog open.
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
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    // The dialog dismisses itself after calling either method, so implementations need not.
    interface PreviewDialogListener {
        fun onShare()
        fun onSave()
    }
}
