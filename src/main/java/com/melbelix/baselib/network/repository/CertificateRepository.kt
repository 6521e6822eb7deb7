/*
 * Certificate calls for issuing one for a member and course, listing certificates, and fetching
 * one by id. Each goes straight to ApiService, and its BaseResponse is returned unchanged.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.IssueCertificateReq
import com.melbelix.baselib.bean.res.IssueCertificateBean
import com.melbelix.baselib.bean.res.MemberCertificatesBean
import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class CertificateRepository : BaseRepository() {
    /**
     * memberId and courseId are wrapped in IssueCertificateReq in that order, and the result
     * carries an IssueCertificateBean rather than a plain status.
     */
    suspend fun issueCertificate(
        memberId: String,
        courseId: String
    ): BaseResponse<IssueCertificateBean> {
        return ApiService.issueCertificate(IssueCertificateReq(memberId, courseId))
    }

    suspend fun memberCertificates(): BaseResponse<List<MemberCertificatesBean>> {
        return ApiService.memberCertificates()
    }

    suspend fun memberCertificatesDetail(id: String): BaseResponse<MemberCertificatesDetailBean> {
        return ApiService.memberCertificatesDetail(id)
    }
}
