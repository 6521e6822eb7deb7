/*
 * Holds one student record as a data class, with creator and updater audit fields, a deletion
 * flag, location ids and descriptive text.
 */
package com.melbelix.baselib.bean.res

/**
 * All eighteen properties are non-null with no defaults, so every one must be given when
 * constructing; the generated equals and hashCode compare all of them.
 */
data class StudentsListBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var memberId: String,
    var imageOssId: Int,
    var address: String,
    var enableFlag: Boolean,
    var positionalTitle: String,
    var studentProvinceId: String,
    var studentCityId: String,
    var studentCountyId: String,
    var descr: String,
    var studentDesc: String,
    var studentCertificate: String,
    var studentName: String,
)
