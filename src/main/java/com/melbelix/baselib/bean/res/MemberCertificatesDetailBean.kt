/*
 * Holds one member certificate record as mutable values; data-class equality and copy cover every
 * field.
 */
package com.melbelix.baselib.bean.res

/**
 * All 18 fields are non-null with no defaults; only deletedFlag and imageOssId are Int.
 */
data class MemberCertificatesDetailBean(
    var id: String ,
    var creatorId	: String ,
    var createTime: String ,
    var updaterId: String ,
    var updateTime	: String ,
    var deletedFlag: Int ,
    var memberId: String ,
    var cardNumber: String ,
    var cardUrlFrontId: String ,
    var cardUrlObverseId: String ,
    var transcriptUrlId: String ,
    var phone: String ,
    var certificateId: String ,
    var certificateCode: String ,
    var memberName: String ,
    var imageOssId: Int ,
    var introduction: String,
    var certificateName: String )
