/*
 * Holds one exam application record as a flat set of mutable, nullable text fields. Being a data
 * class gives it value equality and copy, and being Serializable lets it be written through Java
 * object serialization.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * No parameter has a default, so a direct constructor call must pass every field, though any may
 * be null; times, statuses and image fields all stay plain strings with no parsing or checks.
 */
data class ExamApplyVOBean(
    var id: String?,
    var memberId: String? ,
    var placeIds: String?,
    var examId: String?,
    var realName: String?,
    var sex: String?,
    var phone: String? ,
    var idType: String?,
    var idTypeName: String?,
    var idNo: String?,
    var highestEducation: String?,
    var highestEducationName: String?,
    var applyTime: String?,
    var idHeadImage: String?,
    var coachIdImage: String? ,
    var status: String?,
    var statusName: String?,
    var certificateStatus: String?,
    var certificateStatusName: String?,
    var certificateImage: String?,
    var admissionTicketImage: String?,
    var admissionTicketStatus: String?,
    var admissionTicketStatusName: String?,
    var achievement: String?,
    var achievementName: String?,
    var studentNo: String?,
    var nickName: String?,
    var examPlaceName: String?,
    var province: String?,
    var city: String?,
    var address: String?,
    var trafficBus: String?,
    var trafficMetro: String?,
    var trafficTaxi: String?,
) : Serializable
