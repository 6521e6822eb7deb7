/*
 * Holds one member comment with its image, nickname, title and training camp id, and implements
 * Serializable.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * Only isChoosePeriod is nullable and defaulted, so callers may omit it.
 */
data class AppIndexMemberCommentListBean(
    var imageUrl: String,
    var nickName: String,
    var comment: String,
    var title: String,
    var trainingCampId: String,
    var buyFlag: Boolean,
    var imageOssId: Int,
    var isChoosePeriod: Boolean? = true//是否选择期数点击
) : Serializable
