/*
 * Maps an upload response's JSON keys, via Gson SerializedName, onto error code, status, message
 * and data.
 */
package com.melbelix.baselib.bean.res

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UploadPicBean(
    @SerializedName("errorCode")
    var errorCode: String,
    @SerializedName("status")
    var status: String,
    @SerializedName("message")
    var message: String,
    @SerializedName("data")
    var data: DataBean
): Serializable
