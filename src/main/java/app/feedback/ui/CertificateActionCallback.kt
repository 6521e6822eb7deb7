package app.feedback.ui

import app.ui.dialog.CertificateShareDialog
import com.melbelix.baselib.bean.res.MemberCertificatesBean

class CertificateActionCallback(private val fragment: CertificateFragment, private val bean: MemberCertificatesBean) :
    CertificateShareDialog.ShareDialogListener {
    /**
     * Sharing reports only a false result. A successful share shows nothing.
     */
    override fun onShare() {
        fragment.viewModel.saveCertificateImageToAlbum(fragment.baseActivity, bean.imageOssId, ShareFailureHandler(fragment))
    }

    /**
     * Saving to the album toasts only when the result is true. A false result is silent.
     */
    override fun onSave() {
        fragment.viewModel.saveCertificateImage(fragment.baseActivity, bean.imageOssId, SaveSuccessHandler(fragment))
    }
}
