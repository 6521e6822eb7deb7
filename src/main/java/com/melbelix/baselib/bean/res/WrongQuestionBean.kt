/*
 * Data holder whose fields are all nullable, so any of them can be absent; it holds course counts,
 * sort order and pre/next subject IDs.
 */
package com.melbelix.baselib.bean.res

data class WrongQuestionBean(
    var courseName: String?,
    var qty: Int?,
    var totalQty: Int?,
    var finishQty: Int?,
    var subjectId: String?,
    var sort: Int?,
    var nextSubjectId: String?,
    var preSubjectId: String?,
    var id: String?,
    var questionId : String?
    )
