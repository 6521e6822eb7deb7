/*
 * Holds an image, title and jump link for one entry; implements Serializable.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class AppIndexKnowledgeLabListBean(
    var id: String,
    var imageUrl: String,
    var title: String,
    var jumpUrl: String,
    var imageOssId: Int,
):Serializable
