/*
 * Holds one lecturer's detail record as mutable fields, including a nested list of
 * TrainingCampListBean entries.
 */
package com.melbelix.baselib.bean.res

/**
 * Every one of the seventeen properties is non-null and has no default, so the constructor must be
 * given each value.
 */
data class MemberLecturesListDetailBean(
    var createTime: String,
    var creatorId: String,
    var deletedFlag: Int,
    var descr: String,
    var enableFlag: Boolean,
    var headImageOssId: Int,
    var id: String,
    var imageOssId: Int,
    var lectuereDec: String,
    var lecturerLabel: String,
    var lecturerName: String,
    var memberId: String,
    var positionalTitle: String,
    var updateTime: String,
    var updaterId: String,
    var trainingCampList: List<TrainingCampListBean>,
    var shareUrl: String
)
