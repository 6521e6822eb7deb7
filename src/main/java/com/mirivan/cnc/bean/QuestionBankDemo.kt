/*
 * Wraps a mutable list of QuestionBankListDemo entries under a single data field.
 */
package com.mirivan.cnc.bean

data class QuestionBankDemo(
    var data: List<QuestionBankListDemo>
)
