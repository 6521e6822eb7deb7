/*
 * Player track built on BaseMusicItem. videoId is copied into musicId, and fileName into title,
 * both at construction and on every later fileName set, so the player shows the current name. One
 * secondary constructor takes only a vod id and fills the other fields with placeholders. The
 * other copies a MediaBean, including its playUrl into url. equals and hashCode use the same six
 * fields, keeping the two consistent for sets and maps.
 */
package app.media

import com.melbelix.baselib.bean.MediaBean

import com.kunminx.player.bean.base.BaseMusicItem

/**
 * Player media item built from a vod id or a [MediaBean].
 */
class MediaWrapper(val vodId: String,
                   private val videoId: String,
                   fileName: String/*视频文件名*/,
                   private val length: Int,
                   private val duration: Float/*视频时长*/,
                   var chapterId: String/*课程章节*/
) : BaseMusicItem() {

    /**
     * The init block runs during the primary constructor, so musicId and title are set before any
     * secondary constructor body, such as the url assignment below.
     */
    init {
        musicId = videoId
        title = fileName
    }

    // The title shown for the track follows the file name.
    var fileName = fileName
        set(value) {
            field = value
            title = value
        }

    /**
     * Placeholders mean two wrappers built from the same vod id compare equal.
     */
    constructor(vodId: String) : this(vodId, "videoId", "", 0, 0f, "")

    constructor(mediaBean: MediaBean) : this(mediaBean.vodId,
            mediaBean.videoId,
            mediaBean.fileName,
            mediaBean.length,
            mediaBean.duration, "") {
        url = mediaBean.playUrl
    }

    override
    fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaWrapper) return false

        if (vodId != other.vodId) return false
        if (videoId != other.videoId) return false
        if (fileName != other.fileName) return false
        if (length != other.length) return false
        // Float.equals treats NaN as equal to itself, which matches duration.hashCode below.
        if (!duration.equals(other.duration)) return false
        return chapterId == other.chapterId
    }

    override
    fun hashCode(): Int {
        var result = vodId.hashCode()
        result = 31 * result + videoId.hashCode()
        result = 31 * result + fileName.hashCode()
        // fileName and chapterId are mutable, so changing them after a wrapper is put into a hash
        // set or map changes its hash.
        result = 31 * result + length
        result = 31 * result + duration.hashCode()
        result = 31 * result + chapterId.hashCode()
        return result
    }

    override
    fun toString(): String {
        return "MediaBeanWrapper(vodId=$vodId, videoId=$videoId, fileName=$fileName, length=$length, duration=$duration, chapterId=$chapterId)"
    }


}
