/*
 * Holds one certificate record in which every field is non-null, so each value must be supplied
 * when constructing it; equality and copying span all properties.
 */
package com.melbelix.baselib.bean.res

data class CertificateVO(
    var id : String,
    var creatorId : String,
    var createTime : String,
    var updaterId : String,
    var updateTime : String,
    var deletedFlag : Int,
    var name : String,
    var type : String,
    var typeName : String,
    var status : Int,
    var statusName : String,
    var imageOssId : Int,
    var introduction : String,
    var memberCount : String,
    var memberList : String,
    var isFinish : Boolean,
    var userCertificateImgOssId : Int
)
