/*
 * Groups three id strings: a training camp id, a period id and a member id.
 */
package com.melbelix.baselib.bean

data class SavePeriodReq(
    var trainingCampId:String,
    var trainingCampPeriodId:String,
    var memberId:String
)
