/*
 * Data holder for one question subject's detail: answer options, parsing, the member's answer and
 * finish state, collect flag, and the ids of the previous and next subjects.
 */
package com.melbelix.baselib.bean.res

/**
 * Every field is nullable, and only isCollect has a default (false), so all other arguments must
 * be passed.
 */
data class QuestionSubjectDetailBean(
    var questionId:String?,
    var courseName:String?,
    var subjectName:String?,
    var sort:Int?,
    var imageUrl:String?,
    var parsing:String?,
    var answer:String?,
    var optionA:String?,
    var optionB:String?,
    var optionC:String?,
    var optionD:String?,
    var memberId:String?,
    var isCollect:Boolean? = false,
    var totalQty:Int?,
    var finishQty:String?,
    var memberAnswer:String?,
    var isFinish:String?,
    var subjectId:String?,
    var nextSubjectId:String?,
    var preSubjectId:String?
)
