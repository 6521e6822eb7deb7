/*
 * Groups a cover URL with majorCourseVOList and chooseCourseVOList, every field nullable.
 */
package com.melbelix.baselib.bean.res

data class MemberCoursesListBean(var courseCoverUrl	:String?
    ,var majorCourseVOList: List<MajorCourseVOListBean>?
    ,var chooseCourseVOList: List<ChooseCourseVOListBean>?)
