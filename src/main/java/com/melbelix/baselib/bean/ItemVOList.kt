/*
 * Mutable data class for one product line, holding quantity, product details, camp identifiers and
 * exact BigDecimal amounts.
 */
package com.melbelix.baselib.bean

import java.math.BigDecimal

data class ItemVOList(var notesAmount: BigDecimal,
                      var productName: String,
                      var productType: Int,
                      var qty: Int,
                      var trainingCampId: String,
                      var trainingCampPeriodId: String,
                      var unitPrice: BigDecimal)
