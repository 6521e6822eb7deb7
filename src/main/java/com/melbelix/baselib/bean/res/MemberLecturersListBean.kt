package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * 会员讲师分页列表
 */
data class MemberLecturersListBean(
    var total: Int,
    var isFirstPage: Boolean,
    var isLastPage: Boolean,
    var hasPreviousPage: Boolean,
    var hasNextPage: Boolean,
    var navigatePages: Int,
    var navigatepageNums: List<Int>,
    var navigateFirstPage: Int,
    var navigateLastPage: Int,
    var nextPage: Int,
    var pageNum: Int,
    var pageSize: Int,
    var pages: Int,
    var size: Int,
    var startRow: Int,
    var endRow: Int,
    var prePage: Int,
    var list: List<MemberLecturersResultBean>
) : Serializable
