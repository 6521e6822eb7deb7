package com.melbelix.baselib.bean.res

/**
 *
 * @desc  :答题卡题目项
 */
data class AppAnswerSheetItemVOListBean(
    var subjectId: String?,//题目id
    var isCorrect: Boolean? = false,//是否正确
    var sort: Int?,//序号
    var isFinish: Boolean? = false//是否已完成
)
