/*
 * Carries one training camp record as a mutable data holder, with its lecturers, catalog entries,
 * camp periods and a second group of course fields; only shareRemark, shareTitle and shareCoverUrl
 * accept null, so code building it must supply every other value.
 */
package com.melbelix.baselib.bean.res

import java.math.BigDecimal

/**
 * As a data class, equality, hashCode and copy cover all constructor fields, nested lists
 * included, and copy shares the same list instances; price and underlinedPrice use BigDecimal so
 * decimal amounts stay exact.
 */
data class TrainingCampsBean(
    var id: String,
    var creatorId: String,
    var createTime: String,
    var updaterId: String,
    var updateTime: String,
    var deletedFlag: Int,
    var trainingName: String,
    var trainingHighlights: String,
    var trainingDesc: String,
    var imageOssId: Int,
    var trainingCount: String,
    var price: BigDecimal,
    var underlinedPrice: BigDecimal,
    var type: String,
    var reservationCount: String,
    var signUpCount: String,
    var virtualStaffCount: Int,
    var enableFlag: Boolean,
    var catalogCount: String,
    var ossIds: String,
    var lecturerList: MutableList<LecturerListBean>,
    var catalogVOList: MutableList<CatalogVOListBean>,
    var trainingCampPeriodVO: TrainingCampPeriodVOBean,
    var campPeriodVOList: MutableList<CampPeriodVOList>,
    var isBuy: Boolean,
    var shareUrl: String,

    var shareRemark: String?,
    var shareTitle: String?,
    var shareCoverUrl: String?,

    //精品课 开始
    var chapterCount: String,
    var catalogName: String,
    var unlockChapterList: MutableList<ChapterListBean>,
    var courseId: String,
    var portrait: String,
    var coursesName: String,
    var introduction: String,
    var courseCoverUrl: String,
    var progress: Double,
    var appMemberCatalogVOS: List<AppMemberCatalogVOSItem>
    //精品课 结束
)
