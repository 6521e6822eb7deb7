/*
 * Forwards media lookups to ApiService: one fetches a MediaBean by id, and the other fetches the
 * unlock list for an id and a type.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.MediaBean
import com.melbelix.baselib.bean.res.UnlockListBean
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class MediaRepository : BaseRepository() {

    /**
     * The service's BaseResponse is returned as is, with no checks in this class.
     */
    suspend fun getMediaBean(id: String): BaseResponse<MediaBean> = ApiService.getMediaBean(id)

    // The service takes the type first, then the id
    suspend fun getUnlockList(id: String, type: String): BaseResponse<List<UnlockListBean>> = ApiService.getUnlockList(type, id)
}
