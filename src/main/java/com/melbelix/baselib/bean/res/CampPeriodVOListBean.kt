/*
 * Holds one camp period record with its creation and update stamps, admission and course windows
 * as plain strings, status codes paired with display names, and two prices kept as BigDecimal so
 * amounts carry no floating-point rounding.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * All 26 properties are non-null with no defaults, so every value must be supplied when an
 * instance is built; the generated equals, hashCode and copy cover all of them.
 */
data class CampPeriodVOListBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var trainingCampId: String,
    var courseStartTime: String,
    var courseEndTime: String,
    var admissionsStartTime: String,
    var admissionsEndTime: String,
    var campPeriodHeaven: Int,
    var status: Int,
    var statusName: String,
    var isRemind: Int,
    var remindHeaven: String,
    var signUpCount: Int,
    var modeSettinType: Int,
    var modeHeavenCount: String,
    var modeChapterCount: String,
    var unlockTime: String,
    var price: BigDecimal,
    var underlinedPrice: BigDecimal,
    var shelfStatus: String,
    var shelfStatusName: String,
    var userId: String,
)
