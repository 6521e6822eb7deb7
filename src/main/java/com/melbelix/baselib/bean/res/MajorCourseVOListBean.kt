/*
 * Holds one course entry with finished and total counts, a status code with its name, and an end
 * date.
 */
package com.melbelix.baselib.bean.res

/**
 * Every field is nullable but has no default, so each must still be passed, even as null.
 */
data class MajorCourseVOListBean(
    var courseId: String?,
    var courseName: String?,
    var introduction: String?,
    var courseCoverUrl: String?,
    var status: Int?,
    var statusName: String?,
    var finishQty: Int?,
    var totalQty: Int?,
    var endDate: String?,
)
