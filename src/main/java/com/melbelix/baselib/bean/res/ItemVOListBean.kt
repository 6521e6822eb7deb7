/*
 * Holds one item record as mutable, non-null fields with no logic of its own.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * Data-class equality covers all sixteen properties, and BigDecimal equality compares scale, so
 * items whose unitPrice is 1.0 and 1.00 are not equal.
 */
data class ItemVOListBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var deletedFlag: Int,
    var orderId: String,
    var trainingCampPeriodId: String,
    var trainingCampId: String,
    var unitPrice: BigDecimal,
    var qty: Int,
    var discountAmount: BigDecimal,
    var notesAmount: BigDecimal,
    var productName: String,
    var productHighlights: String,
    var productType: String,
    var productTypeName: String,
    var imageOssId: Int
)
