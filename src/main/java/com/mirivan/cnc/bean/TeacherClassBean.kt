/*
 * Wraps a mutable list of DietClasses under the single teacherClass field.
 */
package com.mirivan.cnc.bean

data class TeacherClassBean(
    var teacherClass: List<DietClasses>
)
