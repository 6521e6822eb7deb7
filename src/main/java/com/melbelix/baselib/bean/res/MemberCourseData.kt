/*
 * Pairs a nullable show flag with a nullable list of member course entries.
 */
package com.melbelix.baselib.bean.res

data class MemberCourseData(var isShow : Boolean?, var dataList : List<MemberCoursesEntity>?)
