/*
 * Holds one order's detail as a data class: codes paired with display names, amounts, payment and
 * finish data, nested item and refund lists, and optional product fields.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * equals, hashCode and copy cover every constructor field, and copy shares the two mutable lists
 * with the original; discountedPrice, unlike the BigDecimal amounts, is a String and needs
 * converting before arithmetic.
 */
data class OrderDetailBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var orderCode: String,
    var memberId: String,
    var memberName: String,
    var memberPhone: String,
    var type: String,
    var typeName: String,
    var source: String,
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
    var paymentSource: String,
    var paymentSourceName: String,
    var payTime: String,
    var finishTime: String,
    var finishTimeStr: String,
    var discountInfo: String,
    var receiveMethod: String,
    var invoiceStatus: Int,
    var itemVOList: MutableList<ItemVOList>,
    var refundVOList: MutableList<RefundVOListBean>,
    var productName: String?,
    var productDesc: String?,
    var productCoverUrl: String?,
)
