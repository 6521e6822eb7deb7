package com.melbelix.baselib.bean.res

/**
 *
 * @desc  :答题卡数据
 */
data class AnswerSheetBean(
    var finishQty: Int?,//已完成数量
    var totalQty: Int?,//总数
    var correctQty: Int?,//正确数量
    var wrongQty: Int?,//错误数量
    var appAnswerSheetItemVOList: List<AppAnswerSheetItemVOListBean>?
)
