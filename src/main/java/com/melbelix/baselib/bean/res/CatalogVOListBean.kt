/*
 * Holds one catalog record as mutable data, carrying its own chapter list and its training camp
 * id.
 */
package com.melbelix.baselib.bean.res

/**
 * Every field is non-null, so each must be given when constructing.
 */
data class CatalogVOListBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var catalogName: String,
    var catalogDesc: String,
    var status: String,
    var sort: String,
    var isAudition: Int,
    var trainingCampId: String,
    var chapterList: List<ChapterListBean>,
    var isEnable: Int
)
