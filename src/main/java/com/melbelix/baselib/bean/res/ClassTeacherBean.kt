/*
 * Holds a class teacher's id, name and QR code resource id.
 */
package com.melbelix.baselib.bean.res

data class ClassTeacherBean(
    var userId: String//教师id
    , var wexinQrcodeOssId: String//微信二维码资源id
    , var name: String//老师名字
)
