/*
 * A mutable record of one message, with creator and updater audit fields, type codes and read and
 * top flags.
 */
package com.melbelix.baselib.bean.res

/**
 * Codes such as type and businessType sit beside their name strings, and nothing in the class
 * keeps each pair consistent.
 */
data class MessageItemBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var memberId: String,
    var type: Int,
    var typeName: String,
    var title: String,
    var content: String,
    var businessType: Int,
    var businessTypeName: String,
    var businessId: String,
    var readFlag: Boolean,
    var topFlag: Boolean
)
