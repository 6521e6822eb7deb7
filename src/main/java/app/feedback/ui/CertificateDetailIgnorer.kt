/*
 * Detail callback for memberCertificatesDetail; it accepts a MemberCertificatesDetailBean and
 * leaves it unused, so the detail result has no effect.
 */
package app.feedback.ui

import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean

object CertificateDetailIgnorer : (MemberCertificatesDetailBean) -> Unit {

    override fun invoke(detail: MemberCertificatesDetailBean) {
        ignoreDetail(detail)
    }

    private fun ignoreDetail(detail: MemberCertificatesDetailBean) {
    }
}
