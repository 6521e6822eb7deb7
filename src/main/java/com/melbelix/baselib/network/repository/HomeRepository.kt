/*
 * Home-page data, the member's course record, config lookup and a single-field profile update,
 * each forwarded to ApiService with its BaseResponse returned unchanged.
 */
package com.melbelix.baselib.network.repository

import com.google.gson.JsonObject
import com.melbelix.baselib.bean.AccountBean
import com.melbelix.baselib.bean.res.ConfigBean
import com.melbelix.baselib.bean.res.CourseRecordBean
import com.melbelix.baselib.bean.res.HomePageBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class HomeRepository : BaseRepository() {
    suspend fun config(configId: String): BaseResponse<ConfigBean> {
        return ApiService.config(configId)
    }

    suspend fun getMemberRecord(): BaseResponse<CourseRecordBean> {
        return ApiService.getMemberRecord()
    }

    suspend fun home(id: String): BaseResponse<HomePageBean> {
        return ApiService.home(id)
    }

    /**
     * memberId and field pass as Strings and body as a Gson JsonObject, in that order, with an
     * AccountBean as the result.
     */
    suspend fun updateInfo(memberId: String, field: String, body: JsonObject): BaseResponse<AccountBean> {
        return ApiService.updateInfo(memberId,field,body)
    }
}
