/*
 * Groups a list of certificates under the string held in mouth.
 */
package com.mirivan.cnc.bean

data class CertificateItem(
    var mouth: String,
    var certificateList: List<CertificateListBean>,
)
