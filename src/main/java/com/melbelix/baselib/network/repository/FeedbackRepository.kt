/*
 * Sends feedback and uploads pictures. The upload is offered both as a suspend function and as a
 * plain one for callers outside a coroutine.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.FeebackReq
import com.melbelix.baselib.bean.res.DataBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse
import okhttp3.MultipartBody

class FeedbackRepository : BaseRepository() {
    suspend fun feedback(feedReq: FeebackReq): BaseResponse<Boolean> {
        return ApiService.feedback(feedReq)
    }

    suspend fun uploadPic(classify: String, body: MultipartBody.Part): BaseResponse<DataBean> {
        return ApiService.uploadPic(mapOf("classify" to 0), body)
    }

    /**
     * This is not a suspend function, so it can be called from plain code. It uses
     * ApiService.uploadPicSync in place of uploadPic.
     */
    fun uploadPicSync(classify: String, body: MultipartBody.Part): BaseResponse<DataBean> {
        return ApiService.uploadPicSync(mapOf("classify" to 0), body)
    }
}
