/*
 * Pairs a chapter's name with its ID in one Serializable record.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class UnlockChapterListBean(
    var chapterName: String,
    var chapterId: String,
):Serializable
