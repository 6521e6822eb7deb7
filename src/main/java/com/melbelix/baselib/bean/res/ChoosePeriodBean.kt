/*
 * Holds one training offer with prices, counts and its period entries; it is Serializable, so each
 * CampPeriodVOListBean in the list must be too.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable
import java.math.BigDecimal

/**
 * No field is nullable; prices use BigDecimal for exact decimals, while several counts are
 * Strings.
 */
data class ChoosePeriodBean(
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
    var lecturerList: String,
    var campPeriodVOList: MutableList<CampPeriodVOListBean>
) : Serializable
