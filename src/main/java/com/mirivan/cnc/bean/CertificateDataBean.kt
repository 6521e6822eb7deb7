/*
 * Holds the certificate list, made of CertificateItem groups.
 */
package com.mirivan.cnc.bean

data class CertificateDataBean(
    var certificate: List<CertificateItem>
)
