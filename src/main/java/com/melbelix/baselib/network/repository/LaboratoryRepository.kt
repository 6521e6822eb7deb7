/*
 * Wraps two paged content-list calls on ApiService, passing page number, page size and type
 * through unchanged.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.res.CeContentsList
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class LaboratoryRepository : BaseRepository() {

    suspend fun ceContentList(pageNum: Int, pageSize: Int, type: Int): BaseResponse<CeContentsList> =
        ApiService.ceContentList(pageNum, pageSize, type)

    /**
     * Takes the same arguments and returns the same result type as ceContentList; only the service
     * endpoint differs.
     */
    suspend fun ceContentListAll(pageNum: Int, pageSize: Int, type: Int): BaseResponse<CeContentsList> =
        ApiService.ceContentListAll(pageNum, pageSize, type)
}
