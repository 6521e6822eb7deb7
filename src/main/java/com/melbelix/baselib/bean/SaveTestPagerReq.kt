/*
 * Bundles a test paper id, operation id, user answer and chapter id, all as strings.
 */
package com.melbelix.baselib.bean

data class SaveTestPagerReq(
    var testPaperId:String,
    var operationId:String,
    var userAnswer:String,
    var chapterId:String
)
