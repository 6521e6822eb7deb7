/*
 * Exam registration calls for creating an exam entry, reading dictionary data by code, reading
 * exam info and querying an achievement. Each is forwarded to ApiService with its BaseResponse
 * returned as it is.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.CreateExamReq
import com.melbelix.baselib.bean.res.CreateExamBean
import com.melbelix.baselib.bean.res.DictionaryDataListBean
import com.melbelix.baselib.bean.res.ExamInfoBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class ExamRegisterRepository : BaseRepository() {
    suspend fun createExam(createExamReq: CreateExamReq): BaseResponse<CreateExamBean> {
        return ApiService.createExam(createExamReq)
    }

    suspend fun dictionaryDataList(code: String): BaseResponse<List<DictionaryDataListBean>> {
        return ApiService.dictionaryDataList(code)
    }

    suspend fun examInfo(): BaseResponse<ExamInfoBean> {
        return ApiService.examInfo()
    }

    /**
     * eid and mid are passed positionally as two Strings, and the achievement comes back as a raw
     * String payload.
     */
    suspend fun queryExamAchievement(eid: String, mid: String): BaseResponse<String> {
        return ApiService.queryExamAchievement(eid, mid)
    }
}
