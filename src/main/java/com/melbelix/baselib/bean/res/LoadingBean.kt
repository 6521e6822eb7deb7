/*
 * Holds one record with image references, a title, a jump target, a sort value, enable and deleted
 * flags, and change stamps.
 */
package com.melbelix.baselib.bean.res

/**
 * No field is nullable or defaulted, so all sixteen values must be passed at construction.
 */
data class LoadingBean(
    var createTime: String,
    var creatorId: String,
    var dataId: String,
    var deletedFlag: Int,
    var enableFlag: Boolean,
    var id: String,
    var image: String,
    var imageOssId: String,
    var imageUrl: String,
    var jumpType: String,
    var jumpTypeName: String,///跳转形式
    var jumpUrl: String,///跳转链接
    var sort: Int,
    var title: String,
    var updateTime: String,
    var updaterId: String
)
