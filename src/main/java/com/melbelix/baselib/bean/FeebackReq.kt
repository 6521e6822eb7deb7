package com.melbelix.baselib.bean

/**
 * 反馈请求入参
 */
data class FeebackReq(
        var images: String,
        var content: String,
        var type: Int)
