/*
 * Holds one TeacherDataBean in a mutable data field, with equals, hashCode and copy generated by
 * the data class.
 */
package com.mirivan.cnc.bean

data class TeacherGroupBean(var data: TeacherDataBean)
