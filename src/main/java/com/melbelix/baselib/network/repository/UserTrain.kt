/*
 * Describes one training camp entry, the element type of both lists in MemberLearnListBean.
 */
package com.melbelix.baselib.network.repository

import java.math.BigDecimal

/**
 * Only isChoosePeriod has a default, true, and only it is nullable; chapter counts and times are
 * held as String and price as BigDecimal.
 */
data class UserTrain(
    var trainingCampId: String,
    var trainingCampName: String,
    var price: BigDecimal,
    var trainingHighlights: String,
    var imageOssId: Int,
    var status: Int,
    var statusName: String,
    var studyLength: String,
    var totalChapterCount: String,
    var finishChapterCount: String,
    var firstTime: String,
    var courseStartTime: String,
    var courseEndTime: String,
    var isChoosePeriod: Boolean? = true
)
