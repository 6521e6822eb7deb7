/*
 * Passes the member-certificate list response on to callBack: a non-null list is handed over. The
 * view model's loading dialog is dismissed on success, whether or not the list is null, and on
 * failure.
 */
package com.mirivan.cnc.viewmodel

import com.melbelix.baselib.bean.res.MemberCertificatesBean
import com.melbelix.baselib.network.SimpleObserver

class MemberCertificatesObserver(private val model: CertificateViewModel, private val callBack: (List<MemberCertificatesBean>) -> Unit) :
    SimpleObserver<List<MemberCertificatesBean>> {
    override fun onSuccess(bean: List<MemberCertificatesBean>?) {
        bean?.let {
            callBack.invoke(it)
        }
        model.requestScope.dismiss()
    }

    override fun onFail(code: Int, err: String?) {
        model.requestScope.dismiss()
    }
}
