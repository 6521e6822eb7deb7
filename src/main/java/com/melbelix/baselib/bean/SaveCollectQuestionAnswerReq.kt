/*
 * Pairs a subject id with the member's answer text, both as non-null strings.
 */
package com.melbelix.baselib.bean

data class SaveCollectQuestionAnswerReq(
    var subjectId:String,
    var memberAnswer:String
)
