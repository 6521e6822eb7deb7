/*
 * Holds the CourseListBean list under the field named study_alendar, spelled exactly so.
 */
package com.mirivan.cnc.bean

data class StudyCalendarDataBean(
    var study_alendar: List<CourseListBean>

)
