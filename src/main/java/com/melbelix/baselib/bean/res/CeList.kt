/*
 * Holds one content record whose identity and audit fields cannot be null while all later content
 * fields can; as a data class its equality, hashing and copy cover every property.
 */
package com.melbelix.baselib.bean.res

data class CeList(
    var id : String,
    var creatorId : String,
    var createTime : String,
    var updaterId : String,
    var updateTime : String,
    var deletedFlag : Int,
    var contentName : String?,
    var labels : String?,
    var summary : String?,
    var imageOssId : Int?,
    var linkUrl : String?,
    var descr : String?,
    var source : String?,
    var sourceUrl : String?,
    var timeIssue : String?,
    var classify : Int?,
    var level : Int?,
    var contentType : Int?,
    var contentTypeName : String?,
    var levelName : String?,
    var status : String?,
    var statusName : String?,
)
