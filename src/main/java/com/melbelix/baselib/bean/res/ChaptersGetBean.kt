/*
 * Holds one audio record: audit fields, name, status, type, duration, image id, and the Int ids of
 * its chapter and neighbouring chapters.
 */
package com.melbelix.baselib.bean.res

/**
 * Unlike ChapterListBean, chapterId here is Int, not String.
 */
data class ChaptersGetBean(

        var id: String,
        var creatorId: String,
        var createTime: String,
        var updaterId: String,
        var updateTime: String,
        var deletedFlag: Int,
        var audioName: String,
        var audioStatus: Int,
        var audioType: Int,
        var audioDuration: Int,
        var imageOssId: Int,
        var chapterId: Int,
        var nextChapterId: Int,
        var preChapterId: Int

)
