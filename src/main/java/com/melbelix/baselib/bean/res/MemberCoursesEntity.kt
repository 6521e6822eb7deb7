/*
 * Describes one member course with dates, cover and nested CourseVOList items, all nullable.
 */
package com.melbelix.baselib.bean.res

data class MemberCoursesEntity(var buyTime: String?
    ,var courseCoverUrl: String?
    ,var endDate: String?
    ,var courseName: String?
    ,var courseVOList: List<CourseVOList>?)
