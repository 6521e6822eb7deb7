/*
 * One answer-sheet entry: a question number and a correctness flag, both strings.
 */
package com.mirivan.cnc.bean

data class AnswerSheetItemDemo(
    var question_num: String,
    var isCorrent: String,
)
