/*
 * One certificate: image, name and fixTime, all stored as plain strings.
 */
package com.mirivan.cnc.bean

data class CertificateListBean(
    var img: String,
    var certificateName: String,
    var fixTime: String
)
