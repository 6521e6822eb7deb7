/*
 * Holds one training record's fields as mutable properties, with both prices as BigDecimal and
 * most counts kept as strings.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * As a data class, equals, hashCode, copy and toString cover every constructor property, including
 * the period list.
 */
data class ToOrderBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var trainingName: String,
    var trainingHighlights: String,
    var trainingDesc: String,
    var imageOssId: Int,
    var trainingCount: String,
    var price: BigDecimal,
    var underlinedPrice: BigDecimal,
    var type: String,
    var reservationCount: String,
    var signUpCount: String,
    var virtualStaffCount: Int,
    var enableFlag: Boolean,
    var catalogCount: String,
    var ossIds: String,
    var campPeriodVOList:List<CampPeriodVOListBean>
)
