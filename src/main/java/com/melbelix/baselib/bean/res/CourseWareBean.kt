package com.melbelix.baselib.bean.res

/**
 * @className: CourseWareBean
 */
data class CourseWareBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var courseWareName: String,
    var courseWareContent: String,
    var status: String,
    var isFinishPaper: Boolean,
    var isAudition: Boolean
)
