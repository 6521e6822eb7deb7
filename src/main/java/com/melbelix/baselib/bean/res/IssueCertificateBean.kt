/*
 * Holds one issued certificate record: audit fields, the holder's card number, phone and name, and
 * ids of uploaded card, transcript and certificate images.
 */
package com.melbelix.baselib.bean.res

/**
 * Every field is a non-null String except deletedFlag, which is an Int; this class is not
 * Serializable.
 */
data class IssueCertificateBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var cardNumber: String,
    var cardUrlFrontId: String,
    var cardUrlObverseId: String,
    var transcriptUrlId: String,
    var phone: String,
    var certificateId: String,
    var certificateCode: String,
    var memberName: String,
    var imageOssId: String,
    var introduction: String,
    var certificateName: String
)
