package com.melbelix.baselib.bean.res

import java.io.Serializable

/**
 * 考务政策实体类
 */
data class PolicyListBean(
    var title: String,
    var summary: String,
    var jumpUrl: String?
) :
    Serializable
