/*
 * Carries the classify, phone and code values of a code check request.
 */
package com.melbelix.baselib.bean

data class CheckCodeReq(
        var classify: String,
        var phone: String,
        var code: String,

        )
