/*
 * Holds one page of StudentsListBean rows together with the paging fields returned alongside them.
 */
package com.melbelix.baselib.bean.res

/**
 * All eighteen properties are non-null with no defaults, so the constructor needs every paging
 * value as well as the list.
 */
data class MemberStudentsListBean(
    var total: Int,
    var pageNum: Int,
    var pageSize: Int,
    var size: Int,
    var startRow: Int,
    var endRow: Int,
    var pages: Int,
    var prePage: Int,
    var nextPage: Int,
    var isFirstPage: Boolean,
    var isLastPage: Boolean,
    var hasPreviousPage: Boolean,
    var hasNextPage: Boolean,
    var navigatePages: Int,
    var navigateFirstPage: Int,
    var navigateLastPage: Int,
    var navigatepageNums: List<Int>,
    var list: List<StudentsListBean>
)
