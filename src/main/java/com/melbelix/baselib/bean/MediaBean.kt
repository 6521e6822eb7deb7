/*
 * Mutable media record whose fields start empty or zero and may be set afterwards or all at once
 * through the secondary constructor.
 */
package com.melbelix.baselib.bean

class MediaBean() {

    var vodId: String = ""
    var videoId: String = ""
    var fileName: String = ""
    var length: Int = 0
    /**
     * seekDuration drops the fractional seconds, so 2.7F becomes 2000.
     */
    var duration: Float = 0.0F
    var playUrl: String = ""

    // Duration in milliseconds, whole seconds only
    val seekDuration: Int
        get() = duration.toInt() * 1000

    constructor(vodId: String,
                videoId: String,
                fileName: String,
                length: Int,
                duration: Float,
                playUrl: String) : this() {
        this.vodId = vodId
        this.videoId = videoId
        this.fileName = fileName
        this.length = length
        this.duration = duration
        this.playUrl = playUrl
    }

}
