/*
 * Carries a member's answer string together with its subject id and question id.
 */
package com.melbelix.baselib.bean

data class SaveQuestionAnswerReq(
    var memberAnswer:String,
    var subjectId:String,
    var questionId:String
)
