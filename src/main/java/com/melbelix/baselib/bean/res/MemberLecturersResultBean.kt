package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * 会员讲师
 */
data class MemberLecturersResultBean(
    /** 创建时间*/
    var createTime: String,
    /** 创建人Id */
    var creatorId: String,
    /** 标记删除 */
    var deletedFlag: Int,
    /** 讲师说明*/
    var descr: String,
    /** 是否启用*/
    var enableFlag: Boolean,
    /** 讲师头像 */
    var headImageOssId: Int,
    /** ID*/
    var id: String,
    /** 图片 */
    var imageOssId: Int,
    /**讲师简介 */
    var lectuereDec: String,
    /** 讲师标签 */
    var lecturerLabel: String,
    /** 讲师名 */
    var lecturerName: String,
    /** 会员ID*/
    var memberId: String,
    /** 职称 */
    var positionalTitle: String,
    /** 更新时间*/
    var updateTime: String,
    /** 更新人Id*/
    var updaterId: String
) : Serializable
