/*
 * Holds one car plate record parsed by Gson, each property bound to the same-named JSON key.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

data class CarPlatesBean(
        @SerializedName("sfid")
        var sfid: String,
        @SerializedName("carPlateNo")
        var carPlateNo: String,
        @SerializedName("externalId")
        var externalId: String,
        @SerializedName("method")
        var method: String,
)
