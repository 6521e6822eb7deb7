/*
 * Maps a JSON token object to three strings through Gson.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

data class TokenBean(
    @SerializedName(value = "expireIn")
    var expireIn: String,
    @SerializedName(value = "accessToken")
    var accessToken: String,
    @SerializedName(value = "refreshToken")
    var refreshToken: String
)
