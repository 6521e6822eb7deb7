/*
 * Mutable chapter record holding sort order, courseware text, audio and video references, and
 * status with its name; isPlaying is required, while isFinish, the catalog fields and isUpdate may
 * be null.
 */
package com.melbelix.baselib.bean.res

data class AppMemberChapterVOSItem(
    var chapterId: String,
    var chapterName: String,
    var sort: Int,
    var courseWareContent: String,
    var audioUrl: String,
    var videoId: String,
    var status: String,
    var statusName: String,
    var isPlaying: Boolean,
    var isFinish: String?,
    var catalogId: String?,
    var catalogName: String?,
    var isUpdate: Boolean?
)
