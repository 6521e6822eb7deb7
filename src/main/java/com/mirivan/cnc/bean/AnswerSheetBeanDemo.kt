/*
 * Wraps a list of demo answer-sheet items under a data field.
 */
package com.mirivan.cnc.bean

data class AnswerSheetBeanDemo(
    var data: List<AnswerSheetItemDemo>
)
