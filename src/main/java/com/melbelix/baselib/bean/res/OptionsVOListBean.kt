/*
 * Mutable record for one option, holding its content and number text plus an operationId field.
 */
package com.melbelix.baselib.bean.res

data class OptionsVOListBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var operationId: String,
    var optionsContent: String,
    var optionsNumber: String,
    var status: String
)
