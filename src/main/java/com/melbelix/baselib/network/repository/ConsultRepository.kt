/*
 * Fetches one page of articles, optionally filtered by column and search text, by forwarding to
 * ApiService.articlesList.
 */
package com.melbelix.baselib.network.repository

import com.melbelix.baselib.bean.res.ArticlestsList
import com.melbelix.baselib.network.ApiService
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.BaseResponse

class ConsultRepository : BaseRepository() {
    /**
     * columnId and content may be null and are passed through unchanged.
     */
    suspend fun articlesList(
        page: Int,
        pageSize: Int,
        columnId: String?,
        content: String?
    ): BaseResponse<ArticlestsList> {
        return ApiService.articlesList(page, pageSize, columnId, content)
    }
}
