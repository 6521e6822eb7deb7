/*
 * Holds a user's profile and session data as parsed from JSON by Gson. Each property is bound
 * through @SerializedName to a JSON key spelled exactly like the property, so renaming a property
 * in Kotlin does not change the key it reads or writes. All 29 properties are mutable and declared
 * non-null.
 */
package com.melbelix.baselib.bean.res

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode, toString and copy cover all 29 properties. Only sex, device
 * and locked are Int; the rest are String.
 */
data class UserInfo(
    @SerializedName("memberId")
    var memberId:String,
    @SerializedName("userId")
    var userId: String,
    @SerializedName("provinceId")
    var provinceId:String,
    @SerializedName("cityId")
    var cityId:String,
    @SerializedName("countyId")
    var countyId:String,
    @SerializedName("salt")
    var salt: String,
    @SerializedName("nickName")
    var nickName:String,
    @SerializedName("realName")
    var realName:String,
    @SerializedName("sex")
    var sex:Int,
    @SerializedName("phone")
    var phone:String,
    @SerializedName("email")
    var email:String,
    @SerializedName("portraitOssid")
    var portraitOssid:String,
    @SerializedName("portrait")
    var portrait:String,
    @SerializedName("role")
    var role:String,
    @SerializedName("address")
    var address:String,
    @SerializedName("labels")
    var labels:String,
    @SerializedName("summary")
    var summary:String,
    @SerializedName("positionalTitle")
    var positionalTitle:String,
    @SerializedName("birthTime")
    var birthTime:String,
    @SerializedName("unionid")
    var unionid:String,
    @SerializedName("openid")
    var openid:String,
    @SerializedName("wechatCode")
    var wechatCode:String,
    @SerializedName("channelId")
    var channelId:String,
    @SerializedName("device")
    var device:Int,
    @SerializedName("deviceName")
    var deviceName:String,
    @SerializedName("locked")
    var locked:Int,
    @SerializedName("sessionId")
    var sessionId:String,
    @SerializedName("studentNo")
    var studentNo:String,
    @SerializedName("token")
    var token:String
)
