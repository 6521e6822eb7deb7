/*
 * Carries one refund record: an id, a code and three times, all non-null strings.
 */
package com.melbelix.baselib.bean.res

data class RefundVOListBean(
    var id:String,
    var code:String,
    var createTime:String,
    var updateTime:String,
    var refundTime:String
)
