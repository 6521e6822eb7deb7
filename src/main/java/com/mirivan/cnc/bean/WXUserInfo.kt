/*
 * Holds a user's profile fields. Each field defaults to empty or zero, so partial data still
 * builds an object.
 */
package com.mirivan.cnc.bean

data class WXUserInfo(
    var city: String = "",
    var country: String = "",
    var headimgurl: String = "",
    var nickname: String = "",
    var openid: String = "",
    var privilege: List<String> = ArrayList(),
    var province: String = "",
    var sex: Int = 0,
    var unionid: String = ""
)
