/*
 * Wraps a single mutable userId string in a data class.
 */
package com.melbelix.baselib.bean.res

data class CampPeriodVOList(
    var userId: String
)
