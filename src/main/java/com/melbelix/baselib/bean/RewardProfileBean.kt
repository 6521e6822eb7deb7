/*
 * Gson fills these fields from JSON keys "tier" and "points", both kept as strings.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

data class RewardProfileBean(
    @SerializedName("tier") var tier:String,
    @SerializedName("points") var points:String
)
