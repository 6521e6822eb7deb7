/*
 * Serializable data holder for one listed camp, including price and staff count.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable
import java.math.BigDecimal

/**
 * BigDecimal keeps the decimal price without floating-point rounding; isChoosePeriod defaults to
 * true.
 */
data class AppIndexTrainingCampVOListBean(
    var id:String,
    var imageUrl:String,
    var trainingName:String,
    var trainingHighlights:String,
    var price:BigDecimal,
    var virtualStaffCount:Int,
    var buyFlag:Boolean,
    var imageOssId:Int,
    var isChoosePeriod:Boolean ?= true

):Serializable
