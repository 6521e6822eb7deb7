/*
 * Holds one training camp record as plain data, with both prices kept as BigDecimal and the class
 * marked Serializable so instances can go through Java serialization.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable
import java.math.BigDecimal

/**
 * No field has a default and none is nullable, so every argument must be supplied and non-null.
 */
data class TrainingCampList(
    var createTime: String,
    var creatorId: String,
    var deletedFlag: Int,
    var id: String,
    var imageOssId: Int,
    var price: BigDecimal,
    var reservationCount: Int,
    var signUpCount: Int,
    var status: Int,
    var trainingCount: String,
    var trainingDesc: String,
    var trainingHighlights: String,
    var trainingName: String,
    var type: Int,
    var underlinedPrice: BigDecimal,
    var updateTime: String,
    var updaterId: String,
    var virtualStaffCount: Int
) : Serializable
