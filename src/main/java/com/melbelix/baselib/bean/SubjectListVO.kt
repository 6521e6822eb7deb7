/*
 * Carries one question record: its text, four options, the member's answer, result flags and
 * linked subject ids.
 */
package com.melbelix.baselib.bean

import java.io.Serializable

/**
 * Every property is nullable, including the Boolean flags, so readers must handle null on each
 * field.
 */
data class SubjectListVO(
    var questionId: String?,
    var courseName: String?,
    var subjectName: String?,
    var sort: String?,
    var imageUrl: String?,
    var parsing: String?,
    var answer: String?,
    var optionA: String?,
    var optionB: String?,
    var optionC: String?,
    var optionD: String?,
    var memberId: String?,
    var isCollect: Boolean?,
    var memberAnswer: String?,
    var isCorrect: Boolean?,
    var isFinish: Boolean?,
    var subjectId: String?,
    var preSubjectId: String?,
    var nextSubjectId: String?,
):Serializable
