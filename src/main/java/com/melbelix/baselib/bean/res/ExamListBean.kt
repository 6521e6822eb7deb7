/*
 * One list entry, in which the image and title are required and the jump URL may be null.
 */
package com.melbelix.baselib.bean.res

import java.io.Serializable

data class ExamListBean(
    var image: String,
    var title:String,
    var jumpUrl:String?,
):Serializable
