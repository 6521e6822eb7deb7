/*
 * Holds one page of CeList items plus total and paging fields; the list may be null.
 */
package com.melbelix.baselib.bean.res

data class CeContentsList(
    var total: Int,
    var list: List<CeList>?,
    var pageNum: Int,
    var pageSize: Int,
    var size: Int,
    var isFirstPage: Boolean
)
