/*
 * Course, learning-list and unread-flag queries, each forwarded to ApiService with its
 * BaseResponse returned as it is.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.res.MemberCourseData
import com.melbelix.baselib.bean.res.MemberCoursesListBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class ClassRepository : BaseRepository() {
    /**
     * This calls the same ApiService.getUnreadFlag as AccountRepository.getUnreadFlag, so both
     * give the same Boolean flag for a given userId.
     */
    suspend fun getUnreadFlag(userId: String): BaseResponse<Boolean> {
        return ApiService.getUnreadFlag(userId)
    }

    suspend fun memberCourses(): BaseResponse<MemberCourseData> {
        return ApiService.memberCourses()
    }

    suspend fun memberCoursesList(): BaseResponse<MemberCoursesListBean> {
        return ApiService.memberCoursesList()
    }

    suspend fun memberLearnList(): BaseResponse<MemberLearnListBean> {
        return ApiService.memberLearnList()
    }
}
