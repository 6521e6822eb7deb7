package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * 描述 配置信息bean
 */
data class ConfigBean(
    var version: String,
    var mustUpdated: Boolean,         //是否强制更新
    var aboutus: String,
    var kefuWexinQrcodeOssId: Int,
    var kefuWexinQrcodeImage: String,
    var teacherWexinQrcodeImage: String,//扫码的班主任微信二维码
    var kefuWexinCode: String,
    var kefuPhone: String,
    var examEnrollURL: String,//证书报名
    var examSiteURL: String,//考点报名
    var examAgreementURL: String?,//证书报名考试协议
    var examNoticeURL: String?//证书报名考试须知
) : Serializable
