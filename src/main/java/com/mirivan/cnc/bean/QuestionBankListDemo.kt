/*
 * Holds one question bank's name plus its total and answer figures, all kept as String values.
 */
package com.mirivan.cnc.bean

data class QuestionBankListDemo(
    var question_bank_name:String,
    var question_total_num :String,
    var question_answer_num :String
)
