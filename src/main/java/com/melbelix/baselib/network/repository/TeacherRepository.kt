/*
 * Forwards teacher-area calls to ApiService. Two are paged lists, of lecturers and of member
 * students, and each takes a page number and a page size. The third fetches a lecturer detail by
 * id.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.res.MemberLecturersListBean
import com.melbelix.baselib.bean.res.MemberLecturesListDetailBean
import com.melbelix.baselib.bean.res.MemberStudentsListBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class TeacherRepository : BaseRepository() {

    suspend fun getLecturersList(pageNum: Int, pageSize: Int): BaseResponse<MemberLecturersListBean> {
        return ApiService.getLecturersList(pageNum, pageSize)
    }

    suspend fun getMemberStudentsList(pageNum: Int, pageSize: Int): BaseResponse<MemberStudentsListBean> {
        return ApiService.getMemberStudentsList(pageNum, pageSize)
    }

    /**
     * Takes a single id, unlike the paged lists, and returns the detail bean unchanged.
     */
    suspend fun getLecturesListDetail(id: String): BaseResponse<MemberLecturesListDetailBean> {
        return ApiService.getLecturesListDetail(id)
    }
}
