/*
 * Handles a tap on a certificate row. It requests that certificate's detail by id, with the result
 * discarded, then opens a share dialog showing the row's data, whose share and save actions go to
 * CertificateActionCallback.
 */
package app.feedback.ui

import app.adapter.CertificateAdapter
import app.ui.dialog.CertificateShareDialog
import com.melbelix.baselib.bean.res.MemberCertificatesBean

class CertificateItemClickListener(private val fragment: CertificateFragment) : CertificateAdapter.OnCertificateClickListener{
    override fun onCertificateClick(data: MemberCertificatesBean) {
        fragment.viewModel.memberCertificatesDetail(fragment.fragment.viewLifecycleOwner, fragment.baseActivity,data.id, CertificateDetailIgnorer)
        //显示分享弹出框。
        val dialog = CertificateShareDialog(
            fragment.baseActivity,
            CertificateActionCallback(fragment, data))
        dialog.showCertificate(fragment.baseActivity,data)
        dialog.show()
    }
}
