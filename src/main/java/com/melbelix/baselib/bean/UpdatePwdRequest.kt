package com.melbelix.baselib.bean

//{"oldPassword":"aaa","newPassword":"bbb"}
data class UpdatePwdRequest(
    var oldPassword: String,
    var newPassword: String
)
