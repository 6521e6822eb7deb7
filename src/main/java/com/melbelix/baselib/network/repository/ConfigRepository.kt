/*
 * Configuration, loading-content, version-check and customer-service lookups, each a thin suspend
 * wrapper over one ApiService call.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.VersionCheckReq
import com.melbelix.baselib.bean.res.ConfigBean
import com.melbelix.baselib.bean.res.LoadingBean
import com.melbelix.baselib.bean.res.VersionCheckBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class ConfigRepository : BaseRepository() {
    /**
     * This makes the same ApiService.config call as HomeRepository.config, so either repository
     * yields the same ConfigBean for a given configId.
     */
    suspend fun config(configId: String): BaseResponse<ConfigBean> {
        return ApiService.config(configId)
    }

    suspend fun loading(): BaseResponse<List<LoadingBean>> {
        return ApiService.loading()
    }

    /**
     * The version travels as a Float inside VersionCheckReq, so 1.10 and 1.1 are the same value.
     */
    suspend fun versionCheck(version: Float, platform: String): BaseResponse<VersionCheckBean> {
        return ApiService.versionCheck(VersionCheckReq(version, platform))
    }

    suspend fun wxCustomService(appId: String): BaseResponse<String> {
        return ApiService.wxCustomService(appId)
    }
}
