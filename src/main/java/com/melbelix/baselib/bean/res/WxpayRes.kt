/*
 * Holds payment fields as Serializable strings; since package is a Kotlin keyword, SerializedName
 * makes Gson read that JSON key into packa.
 */
package com.melbelix.baselib.bean.res

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WxpayRes(
    @SerializedName("package")
    var packa: String,
    var appid: String,
    var sign: String,
    var partnerid: String,
    var prepayid: String,
    var noncestr: String,
    var timestamp: String
) : Serializable
