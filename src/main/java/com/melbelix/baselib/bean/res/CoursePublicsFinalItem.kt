/*
 * Pairs a start-time string with its list; both default to empty but may be null.
 */
package com.melbelix.baselib.bean.res

data class CoursePublicsFinalItem(
    var startTimeStr: String? = "",
    var coursePublicsList: MutableList<CoursePublicsItem>? = mutableListOf()
)
