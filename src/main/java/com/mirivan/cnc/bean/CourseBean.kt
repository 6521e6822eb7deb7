/*
 * Top-level wrapper; its data field carries a single CourseDataBean.
 */
package com.mirivan.cnc.bean

data class CourseBean(
    var data: CourseDataBean
)
