/*
 * Pairs one option's optionsNumber with its optionsDec text, both stored as strings.
 */
package com.mirivan.cnc.bean

data class QuestionListDemo(
    var optionsNumber:String,
    var optionsDec:String
)
