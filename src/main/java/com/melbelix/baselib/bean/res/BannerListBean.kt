/*
 * Carries one banner entry; implementing Serializable lets it pass through Java serialization, and
 * only jumpUrl may be null.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class BannerListBean(
    var image: String,
    var title: String,
    var jumpType: String,
    var jumpTypeName: String,
    var jumpUrl: String?,
    var dataId: String,
    var buyFlag: Boolean,
    var imageOssId: Int
) : Serializable
