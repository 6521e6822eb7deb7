/*
 * Forwards a profile update to ApiService, sending the name, the nick name and a Gson JsonObject
 * body, and returns the AccountBean response without inspecting it.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.AccountBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

import com.google.gson.JsonObject

class ProfileCodeRepository : BaseRepository() {
    suspend fun updateInfo(name: String, nickName: String, body: JsonObject): BaseResponse<AccountBean> {
        return ApiService.updateInfo(name, nickName, body)
    }
}
