/*
 * Holds one course entry; every field is nullable, so any may be absent.
 */
package com.melbelix.baselib.bean.res

data class ChooseCourseVOListBean(
    var courseId: String?,
    var courseName: String?,
    var introduction: String?,
    var courseCoverUrl: String?,
    var status: Int?,
    var statusName: String?,
    var finishQty: Int?,
    var totalQty: Int?
)
