package com.mirivan.cnc.bean

/**
 * 老师详情
 */
data class TeacherDetailBean(var data: TeacherClassBean)
