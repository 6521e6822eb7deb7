/*
 * Bundles a user's phone number, phone country, app name, and WeChat unionId and openId.
 */
package com.melbelix.baselib.bean

import com.google.gson.annotations.SerializedName

/**
 * SerializedName fixes each JSON key, so renaming a property keeps its wire name.
 */
data class WechatIdentityBean(
    @SerializedName("phoneNumber")
    var phoneNumber: String,//	手机号	string
    @SerializedName("unionId")
    var unionId: String,//	微信端返回的unionID	string

    @SerializedName("openId")
    var openId: String,//	微信授权登录OPENID 登录需要	string
    @SerializedName("appName")
    var appName: String,
    @SerializedName("phoneCountry")
    var phoneCountry: String
)
