/*
 * Pairs a chapter id with an integer type code; neither value is checked here.
 */
package com.melbelix.baselib.bean

data class SaveMemberChapterReq(
    var chapterId:String,
    var type:Int
)
