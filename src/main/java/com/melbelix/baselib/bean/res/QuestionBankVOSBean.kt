/*
 * Holds one question bank entry: audit fields, deleted and enable flags, sort, course name, and
 * qty and finishQty counts.
 */
package com.melbelix.baselib.bean.res

/**
 * No field has a default, so every argument must be passed, even as null.
 */
data class QuestionBankVOSBean(
    var id: String?,
    var creatorId: String?,
    var createTime: String?,
    var updaterId: String?,
    var updateTime: String?,
    var deletedFlag: Int?,
    var majorCourseId: String?,
    var qty: Int?,
    var enableFlag: Boolean?,
    var sort: Int?,
    var courseName: String?,
    var finishQty: Int?,
    var subjectId: String?
)
