/*
 * Carries four string fields for one student: img, studentName, introduce and studyClass.
 */
package com.mirivan.cnc.bean

data class StudentStyle(
    var img:String,
    var studentName:String,
    var introduce:String,
    var studyClass:String
)
