/*
 * Holds one order line item as a mutable data class, with audit fields, order and camp references,
 * a status, prices, and product display details.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * Money fields are BigDecimal but qty is a String, so computing a line total means parsing qty
 * first; equality compares every property.
 */
data class ItemVOList(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var orderId: String,
    var trainingCampPeriodId: String,
    var trainingCampId: String,
    var afterStatus: String,
    var unitPrice: BigDecimal,
    var qty: String,
    var discountAmount: BigDecimal,
    var notesAmount: BigDecimal,
    var productName: String,
    var productHighlights: String,
    var productType: String,
    var productTypeName: String,
    var imageOssId: Int
)
