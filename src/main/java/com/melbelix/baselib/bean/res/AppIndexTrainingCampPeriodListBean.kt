/*
 * Serializable data holder for one period entry.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * isChoosePeriod may be null; it is true unless a caller passes otherwise.
 */
data class AppIndexTrainingCampPeriodListBean(
    var id:String,
    var courseStartTime:String,
    var trainingName:String,
    var lecturerInfo:String,
    var buyFlag:Boolean,
    var isChoosePeriod:Boolean? = true,
):Serializable
