/*
 * Groups a question's QuestionListDemo options with its question_name, true_answer and answer_dec
 * strings.
 */
package com.mirivan.cnc.bean

data class QuestionDemo(
    var data:List<QuestionListDemo>,
    var question_name:String,
    var true_answer:String,
    var answer_dec:String
)
