package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * All times are kept as raw strings, unparsed. placeVOList is the only non-null field, so a
 * response lacking it cannot build this bean.
 */
data class ExamInfoVOBean(
    var id:String?,
    var placeIds:String?,
    var title:String?,//活动标题
    var examStartTime:String?,//考试开始时间
    var examEndTime:String?,//考试结束时间
    var enrollStartTime:String?,//报名开始时间
    var enrollEndTime:String?,//报名结束时间

    var downloadStartTime:String?,//获取准考证时间开始时间
    var downloadEndTime:String?,//获取准考证时间结束时间
    var status:String?,//状态
    var statusName:String?,//状态描述
    var applyCount:String?,//已报名人数
    var placeVOList: MutableList<PlaceVOListBean>//考点
):Serializable
