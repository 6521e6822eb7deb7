/*
 * Passes a certificate-detail response on to a plain callback: a non-null bean goes to callBack.
 * The view model's loading dialog is dismissed on success, even with a null bean, and on failure.
 */
package com.mirivan.cnc.viewmodel

import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean
import com.melbelix.baselib.network.SimpleObserver

class CertificateDetailObserver(private val model: CertificateViewModel, private val callBack: (MemberCertificatesDetailBean) -> Unit) :
    SimpleObserver<MemberCertificatesDetailBean> {
    override fun onSuccess(bean: MemberCertificatesDetailBean?) {
        bean?.let {
            callBack.invoke(it)
        }
        model.requestScope.dismiss()
    }

    override fun onFail(code: Int, err: String?) {
        model.requestScope.dismiss()
    }

}
