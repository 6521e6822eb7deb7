package com.melbelix.baselib.bean.res

/**
 * 描述:题目答案
 */
data class CleanAnswerBean(
    var subjectId: String//题目id
)
