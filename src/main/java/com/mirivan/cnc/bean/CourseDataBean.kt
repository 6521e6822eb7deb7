/*
 * Holds one mutable list of CourseListBean entries, so lists can be edited in place.
 */
package com.mirivan.cnc.bean

data class CourseDataBean(var course_catalog: MutableList<CourseListBean>)
