/*
 * Plain data holder for one video's IDs, file details and play URL.
 */
package com.melbelix.baselib.bean.res

data class VideoGetBean(
    var vodId: String,
    var videoId: String,
    var fileName: String,
    var length: String,
    var duration: String,
    var playUrl: String
)
