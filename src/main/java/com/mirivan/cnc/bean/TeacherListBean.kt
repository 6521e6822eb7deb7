/*
 * Holds one teacher's image, name, title, teacherIns text and list of tag strings, all required
 * and non-null.
 */
package com.mirivan.cnc.bean

data class TeacherListBean(
    var img: String,
    var teacherName: String,
    var teacherTitle: String,
    var teacherIns: String,
    var teacherTag: List<String>
)
