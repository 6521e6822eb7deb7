/*
 * Top-level wrapper; its data field carries the certificate data bean.
 */
package com.mirivan.cnc.bean

data class CertificateBean(
    var data: CertificateDataBean
)
