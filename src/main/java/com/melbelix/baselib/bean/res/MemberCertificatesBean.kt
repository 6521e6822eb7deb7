/*
 * Holds one member's certificate record; as a data class, its equality, hashing, copy and toString
 * use all eighteen constructor properties.
 */
package com.melbelix.baselib.bean.res

/**
 * Every property is non-null with no default, so each instance needs all values, and the two card
 * image ids are Int while the other ids are String.
 */
data class MemberCertificatesBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var memberId: String,
    var cardNumber: String,
    var cardUrlFrontId: Int,
    var cardUrlObverseId: Int,
    var transcriptUrlId: String,
    var phone: String,
    var certificateId: String,
    var certificateCode: String,
    var memberName: String,
    var imageOssId: String,
    var introduction: String,
    var certificateName: String
)
