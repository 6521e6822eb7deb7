/*
 * Holds one chapter record: ids, audit fields, status and type codes, linked audio, courseware and
 * test paper ids, and a mutable isPlaying flag.
 */
package com.melbelix.baselib.bean.res

/**
 * Equality, hashCode and copy cover all 19 properties, isPlaying included.
 */
data class ChapterListBean(

    var id: String,
    var chapterId: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var trainingCampId: String,
    var catalogId: String,
    var chapterName: String,
    var chapterStatus: Int,
    var chapterType: Int,
    var audioId: String,
    var courseWareId: String,
    var testPaperId: String,
    var isEnable: Int,
    var isFinish: String,
    var chapterSort: String,
    var isPlaying: Boolean
    )
