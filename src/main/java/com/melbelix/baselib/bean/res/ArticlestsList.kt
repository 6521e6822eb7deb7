/*
 * One page of article items with total and page counters; the item list and first/last-page flags
 * may be null.
 */
package com.melbelix.baselib.bean.res

data class ArticlestsList(
    var total: Int,
    var list: List<ArticlestsListItem>?,
    var pageNum: Int,
    var pageSize: Int,
    var size: Int,
    var isFirstPage: Boolean?,
    var isLastPage: Boolean?

)
