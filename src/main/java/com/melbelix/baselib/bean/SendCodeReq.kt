/*
 * Holds the two string fields of a send-code request.
 */
package com.melbelix.baselib.bean

/**
 * Both classify and phone are non-null.
 */
data class SendCodeReq (
    var classify: String,
    var phone: String
)
