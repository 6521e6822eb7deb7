/*
 * Sends account registration to ApiService, with an id alongside the RegisterAccountRequestBean,
 * and returns the resulting AccountBean response without inspecting it.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.AccountBean
import com.melbelix.baselib.bean.RegisterAccountRequestBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class RegisterRepository : BaseRepository() {

    suspend fun registerAccount(id: String, registerAccountRequestBean: RegisterAccountRequestBean): BaseResponse<AccountBean> =
        ApiService.registerAccount(id, registerAccountRequestBean)
}
