/*
 * Question bank name, buy time and item list, each of which may be null.
 */
package com.melbelix.baselib.bean.res

data class AppQuestionBankVOS(
    var buyTime: String?,
    var questionBankName: String?,
    var list: List<QuestionBankVOSBean>?
)
