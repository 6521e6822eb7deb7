/*
 * Wraps one StudyCalendarDataBean under the data field, adding a single level of nesting.
 */
package com.mirivan.cnc.bean

data class StudyCalendarBean(
    var data: StudyCalendarDataBean
)
