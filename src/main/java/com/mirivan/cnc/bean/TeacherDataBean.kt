/*
 * Wraps a mutable list of TeacherListBean entries under the single teacher field.
 */
package com.mirivan.cnc.bean

data class TeacherDataBean(
    var teacher: List<TeacherListBean>
)
