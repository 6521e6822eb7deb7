/*
 * Groups a mutable list of WrongQuestionBean entries under a buy time and bank name.
 */
package com.melbelix.baselib.bean.res

data class WrongQuestionTotalBean(
    var buyTime : String?,
    var questionBankName: String?,
    var list: MutableList<WrongQuestionBean>
    )
