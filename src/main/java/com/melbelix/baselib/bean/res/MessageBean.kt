/*
 * Pairs a count with one list of message items.
 */
package com.melbelix.baselib.bean.res

/**
 * Nothing here ties total to list.size, so the two can differ.
 */
data class MessageBean(
    var total: Int,
    var list: List<MessageItemBean>)
