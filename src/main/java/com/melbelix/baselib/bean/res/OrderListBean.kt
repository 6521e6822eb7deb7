/*
 * Holds one order as a mutable data record, with its amounts, payment details and item list.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * totalPrice and paymentAmount are BigDecimal while discountedPrice is a String; only statusName
 * and the isAfter and afterStatus pairs accept null.
 */
data class OrderListBean (
    var id: String,
    var creatorId: String,
    var createTime: String,
    var deletedFlag: Int,
    var orderCode: String,
    var memberId: String,
    var type: String,
    var typeName: String,
    var source: Int,
    var sourceName: String,
    var status: String,
    var statusName: String?,
    var isAfter: String?,
    var isAfterName: String?,
    var afterStatus: String?,
    var afterStatusName: String?,
    var totalPrice: BigDecimal,

    var qty: Int,
    var paymentAmount: BigDecimal,
    var discountedPrice: String,
    var transactionId: String,
    var merchantOrderCode: String,
    var payTime: String,
    var itemVOList: MutableList<ItemVOListBean>,
    var showTime: String
)
