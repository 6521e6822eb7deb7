/*
 * Course summary with status, counts kept as strings, end date and type; every field is nullable.
 */
package com.melbelix.baselib.bean.res

/**
 * Data-class equality and copy cover all twelve fields.
 */
data class CourseVOList(
    var courseId: String?,
    var courseName: String?,
    var introduction: String?,
    var courseCoverUrl: String?,
    var status: Int?,
    var statusName: String?,
    var finishQty: String?,
    var totalQty: String?,
    //最晚结束时间
    var endDate: String?,
    var sort: String?,
    // 课程类型
    var type: String?,
    // 是否更课
    var isUpdate: Boolean?
)
