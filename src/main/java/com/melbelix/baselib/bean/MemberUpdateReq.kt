/*
 * Holds editable member profile fields as non-null strings, with sex as an integer code.
 */
package com.melbelix.baselib.bean

data class MemberUpdateReq(
    var memberId:String,
    var nickName:String,
    var sex:Int,
    var birthTime:String,
    var phone:String,
    var portrait:String
)
