/*
 * Wraps a nullable mutable list of items, which defaults to empty rather than null.
 */
package com.melbelix.baselib.bean.res

data class CoursePublicsFinal(
    var coursePublicsFinalList: MutableList<CoursePublicsFinalItem>? = mutableListOf()

)
