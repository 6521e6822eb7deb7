package app.feedback.ui

import app.ui.dialog.CertificateShareDialog
import com.melbelix.baselib.bean.res.MemberCertificatesBean

class CertificateActionCallback(private val fragment: CertificateFragment, private val bean: MemberCertificatesBean) :
    CertificateShareDialog.ShareDialogListener {
    /**
     * Saving to the album reports only a false result. A successful save shows nothing.
     */
    override fun onSave() {
        fragment.viewModel.saveCertificateImageToAlbum(fragment.baseActivity, bean.imageOssId, ShareFailureHandler(fragment))
    }

    /**
     * This path toasts only when the result is true. A false result is silent.
     */
    override fun onShare() {
        fragment.viewModel.saveCertificateImage(fragment.baseActivity, bean.imageOssId, SaveSuccessHandler(fragment))
    }
}
