/*
 * Holds a list of CoursePublicsItem entries with total, page and size counters.
 */
package com.melbelix.baselib.bean.res

data class CoursePublicsListBean(
    var total: Int,
    var list: List<CoursePublicsItem>,
    var pageNum: Int,
    var pageSize: Int,
    var size: Int,
)
