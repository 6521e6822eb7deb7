/*
 * Holds one market record parsed by Gson; both dates are kept as raw strings, not parsed here.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

data class ActiveMarketsEntity(
        @SerializedName("market")
        var market: String,
        @SerializedName("name")
        var name: String,
        @SerializedName("registrationDate")
        var registrationDate: String,
        @SerializedName("lastLoginDate")
        var lastLoginDate: String,)
