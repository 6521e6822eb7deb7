/*
 * Wraps a mutable list of UserAnswerBean entries under a single answer field.
 */
package com.mirivan.cnc.bean

data class SaveUserAnswerBean(
    var answer: List<UserAnswerBean>

)
