/*
 * Holds wrong and collected subject counts, which default to zero, and two nullable question bank
 * lists.
 */
package com.melbelix.baselib.bean.res

data class QuestionBankListBean(
    var wrongSubjectQty: Int? = 0,
    var collectSubjectQty: Int? = 0,
    var questionBankVOS: MutableList<QuestionBankVOSBean>?,
    var appQuestionBankVOS: MutableList<AppQuestionBankVOS>?
)
