/*
 * Carries a training record's core fields, its period list and a nullable, mutable list of reason
 * strings.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * Not a data class, so instances compare equal only by identity.
 */
class TrainingCampInfoBean(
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
    var campPeriodVOList:List<CampPeriodVOListBean>,
    var reasonList:MutableList<String>?
)
