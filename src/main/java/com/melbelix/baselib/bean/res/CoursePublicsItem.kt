package com.melbelix.baselib.bean.res

/**
 * Every field is nullable, so any of them may be absent in a response; times such as startTimeStr
 * and createTime are kept as strings, not parsed dates.
 */
data class CoursePublicsItem(
    //主键
    var id: String?,
    //ID
    var creatorId: String?,
    // 创建时间
    var createTime: String?,
    // 更新时间
    var updateTime: String?,
    //直播课标题
    var name: String?,
    // 直播课描述
    var desc: String?,
    //直播课封面图扩起id
    var ossImageId: String?,
    // 视频id
    var videoId: String?,
    // 主讲人id
    var lecturerId: String?,
    // 状态
    var status: String?,
    // 状态名称
    var statusName: String?,
    //直播课开课时间
    var startTimeStr: String?,
    // 开课时间段
    var timeSlot: String?,
    // 主讲人名字
    var lecturerName: String?
)
