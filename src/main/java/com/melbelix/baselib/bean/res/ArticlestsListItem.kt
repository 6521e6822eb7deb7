/*
 * Holds one article record in a mutable data class whose equals, hashCode, copy and toString cover
 * every constructor field.
 */
package com.melbelix.baselib.bean.res

/**
 * Only id through deletedFlag are non-null; later fields accept null but have no defaults, so each
 * must be passed.
 */
data class ArticlestsListItem(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var title: String?,
    var labels: String?,
    var summary: String?,
    var imageOssId: Int?,
    var linkUrl: String?,
    var image: String?,
    var articleType: Int?,
    var articleTypeName: String?,
    var descr: String?,
    var source: String?,
    var sourceUrl: String?,
    var sort: Int?,
    var timeIssue: String?,
    var classify: Int?,
    var level: Int?,
    var contentType: Int?,
    var contentTypeName: String?,
    var levelName: String?,
    var topFlag: Boolean?,
    var enableFlag: Boolean?
)
