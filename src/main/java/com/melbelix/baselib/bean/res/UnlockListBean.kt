/*
 * Plain data holder for one chapter entry with its catalog, sort order, status and media fields.
 */
package com.melbelix.baselib.bean.res

data class UnlockListBean(
    var chapterId: String,
    var chapterName: String,
    var catalogId: String,
    var catalogName: String,
    var chapterSort: Int,
    var imageOssId: Int,
    var sort: Int,
    var status: String,
    var statusName: String,
    var audioUrl: String,
    var videoId: String?
)
