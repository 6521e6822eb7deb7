/*
 * Carries one file record with seven non-null String properties, bound by Gson to their JSON keys
 * and Java-serializable.
 */
package com.melbelix.baselib.bean.res

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The SerializedName values match the property names, so renaming a property keeps its JSON key.
 */
data class DataBean(
    @SerializedName("ossid")
    var ossid: String,
    @SerializedName("ossfile")
    var ossfile: String,
    @SerializedName("osskey")
    var osskey: String,
    @SerializedName("etag")
    var etag: String,
    @SerializedName("length")
    var length: String,

    @SerializedName("showName")
    var showName: String,
    @SerializedName("url")
    var url: String,
) : Serializable
