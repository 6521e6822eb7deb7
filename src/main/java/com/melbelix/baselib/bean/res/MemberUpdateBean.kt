/*
 * Holds a member's profile fields in one mutable record; every constructor argument is required.
 */
package com.melbelix.baselib.bean.res

data class MemberUpdateBean(
    var phone: String,
    var nickName: String,
    var sex: Int,
    var birthTime: String,
    var portraitOssid: Int,
    var portrait: String)
