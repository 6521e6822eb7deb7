/*
 * Pairs day_content text with a mutable list of course_list strings.
 */
package com.mirivan.cnc.bean

data class CourseListBean(var day_content: String,var course_list: MutableList<String>)
