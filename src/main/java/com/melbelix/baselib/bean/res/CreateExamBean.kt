/*
 * Holds one exam application record as a plain data class. Every property is a mutable nullable
 * var, so any field may be absent from the source data or reassigned after construction.
 */
package com.melbelix.baselib.bean.res

/**
 * Equality, hashCode, toString and copy cover all thirty properties. placeId, examId and sex are
 * Int, and the others are String.
 */
data class CreateExamBean(
    var id: String?,
    var memberId: String?,
    var placeId: Int?,
    var examId: Int?,
    var realName: String?,
    var sex: Int?,
    var phone: String?,
    var idType: String?,
    var idTypeName: String?,
    var idNo: String?,
    var highestEducation: String?,
    var highestEducationName: String?,
    var applyTime: String?,
    var idHeadImage: String?,
    var coachIdImage: String?,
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
    var city: String?

)
