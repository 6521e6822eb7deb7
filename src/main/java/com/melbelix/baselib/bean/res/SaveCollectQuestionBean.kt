/*
 * Pairs an id with a member answer; both are nullable and neither has a default.
 */
package com.melbelix.baselib.bean.res

data class SaveCollectQuestionBean(
    var id:String?,
    var memberAnswer :String?
)
