/*
 * Binds chapter rows of three unrelated bean types into one list. For each row it picks a title
 * colour, a status icon and whether the row container accepts taps, then sends taps to a
 * ChapterClickListener. The constructor flags showStatus, isUnlock and hasClass apply to every row
 * alike, while per-row fields (isPlaying, isFinish, status, isUpdate) refine the result. In each
 * styling branch the playing check runs last, so it overrides the lock or unlock styling set just
 * before it. Each bound row attaches its own tap handler, which casts the item back to its type
 * and calls the matching listener method with the adapter's isUnlock.
 */
package app.adapter

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.AppMemberChapterVOSItem
import com.melbelix.baselib.bean.res.ChapterListBean
import com.melbelix.baselib.bean.res.UnlockChapterListBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * data is copied with toMutableList, so later changes to the caller's list do not reach the
 * adapter. Items of types other than ChapterListBean, AppMemberChapterVOSItem or
 * UnlockChapterListBean are never styled.
 */
class ChapterListAdapter(
    layout: Int,
    private val showStatus: Boolean,
    private val isUnlock: Boolean,
    private val hasClass: Boolean,
    private val chapterClickListener: ChapterClickListener,
    data: List<Any>,

    ) :
    BaseQuickAdapter<Any, BaseViewHolder>(layout, data.toMutableList()) {
    /**
     * The three type checks are separate ifs. An item of none of these types sets nothing, so the
     * recycled row's views keep whatever they showed before.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {

        if (item is ChapterListBean) {
            val chapter = item
            helper.setText(R.id.tvChapterTitle, chapter.chapterName)
            val tvTitle = helper.getView<TextView>(R.id.tvChapterTitle)!!
            val ivStatus = helper.getView<ImageView>(R.id.ivChapterStatus)!!
            val clItem = helper.getView<ConstraintLayout>(R.id.clChapterItem)!!
            val vDivider = helper.getView<View>(R.id.vDivider)!!
            val pos = helper.layoutPosition
            // Hides the divider only on the final row. With 5 items, position 4 equals data.size -
            // 1 and gets INVISIBLE, which still reserves the divider's space.
            vDivider.visibility = if (pos != data.size - 1) View.VISIBLE else View.INVISIBLE

            // Without showStatus, the lock state comes only from the adapter-wide isUnlock. A
            // locked row is disabled, so taps on it do not reach onChapterClick.
            if (!showStatus) {
                if (isUnlock) {
                    // 已解锁
                    tvTitle.setTextColor(Color.parseColor("#242424"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                    clItem.isEnabled = true
                } else {
                    // 未解锁
                    tvTitle.setTextColor(Color.parseColor("#888888"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_lock)
                    clItem.isEnabled = false
                }

                // 是否正在播放中
                if (chapter.isPlaying) {

                    // 播放中
                    tvTitle.setTextColor(Color.parseColor("#00663A"))
                    // Runs after the lock branch, so a playing chapter shows the playing icon with
                    // #00663A text and is re-enabled even when isUnlock is false.
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_playing)
                    clItem.isEnabled = true
                }
            } else {
                // 已解锁章节
                if (isUnlock) {
                    tvTitle.setTextColor(Color.parseColor("#242424"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                    clItem.isEnabled = true
                } else {
                    // When the row is not unlocked but hasClass is set, every chapter is enabled
                    // and differs only in icon. isFinish is compared with the string "1", and any
                    // other value gives the unlock icon.
                    if (hasClass) {
                        if (chapter.isFinish == "1") {
                            tvTitle.setTextColor(Color.parseColor("#242424"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_finish)
                            clItem.isEnabled = true
                        } else {
                            tvTitle.setTextColor(Color.parseColor("#242424"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                            clItem.isEnabled = true
                        }
                    } else {
                        // 没有解锁
                        tvTitle.setTextColor(Color.parseColor("#888888"))
                        // When neither isUnlock nor hasClass is set, the row is drawn locked and
                        // disabled, unless the playing check below re-enables it.
                        ivStatus.setImageResource(R.drawable.icon_app_chapter_lock)
                        clItem.isEnabled = false
                    }
                }

                // 是否正在播放中
                if (chapter.isPlaying) {
                    // 播放中
                    tvTitle.setTextColor(Color.parseColor("#00663A"))
                    // Same override as in the other branch: playing wins over the finish, unlock
                    // or lock state chosen above.
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_playing)
                    clItem.isEnabled = true
                }
            }

            // The listener is reattached on every bind, so a recycled row reports its current
            // item, not the one it showed before.
            clItem.setOnClickListener { v: View -> onChapterClick(item, v) }
        }

        if (item is AppMemberChapterVOSItem) {
            val chapter = item
            helper.setText(R.id.tvChapterTitle, chapter.chapterName)
            val tvTitle = helper.getView<TextView>(R.id.tvChapterTitle)!!
            val tvUpdate = helper.getView<TextView>(R.id.tvUpdate)!!
            val ivStatus = helper.getView<ImageView>(R.id.ivChapterStatus)!!
            val clItem = helper.getView<ConstraintLayout>(R.id.clChapterItem)!!
            val vDivider = helper.getView<View>(R.id.vDivider)!!
            val pos = helper.layoutPosition
            vDivider.visibility = if (pos != data.size - 1) View.VISIBLE else View.INVISIBLE

            // isUpdate is compared with true, so both null and false collapse the update label
            // with GONE.
            if (chapter.isUpdate == true) {
                tvUpdate.visibility = View.VISIBLE
            } else {
                tvUpdate.visibility = View.GONE
            }

            // Unlike ChapterListBean rows, member rows stay enabled in every branch, locked ones
            // included. Their taps therefore always reach onMemberChapterClick; only the icon and
            // colour change.
            if (!showStatus) {
                if (isUnlock) {
                    // 已解锁
                    tvTitle.setTextColor(Color.parseColor("#242424"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                    clItem.isEnabled = true
                } else {
                    // 未解锁
                    tvTitle.setTextColor(Color.parseColor("#888888"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_lock)
                    clItem.isEnabled = true
                }

                // 是否正在播放中
                if (chapter.isPlaying) {

                    // 播放中
                    tvTitle.setTextColor(Color.parseColor("#242424"))
                    // Playing keeps #242424 text here rather than the #00663A used for
                    // ChapterListBean rows; only the icon changes.
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_playing)
                    clItem.isEnabled = true
                }
            } else {
                // 已解锁章节
                if (isUnlock) {
                    // With showStatus, the icon follows the string status. "20" gives the finish
                    // icon, "10" gives the unlock icon with #00663A text, and any other value
                    // gives the lock icon. The else branch below maps status the same way, so
                    // isUnlock does not change the result.
                    when (chapter.status) {
                        "20" -> {
                            tvTitle.setTextColor(Color.parseColor("#242424"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_finish)
                            clItem.isEnabled = true
                        }

                        "10" -> {
                            tvTitle.setTextColor(Color.parseColor("#00663A"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                            clItem.isEnabled = true
                        }

                        else -> {
                            // 没有解锁
                            tvTitle.setTextColor(Color.parseColor("#888888"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_lock)
                            clItem.isEnabled = true
                        }
                    }

                } else {
                    when (chapter.status) {
                        "20" -> {
                            tvTitle.setTextColor(Color.parseColor("#242424"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_finish)
                            clItem.isEnabled = true
                        }

                        "10" -> {
                            tvTitle.setTextColor(Color.parseColor("#00663A"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
                            clItem.isEnabled = true
                        }

                        else -> {
                            // 没有解锁
                            tvTitle.setTextColor(Color.parseColor("#888888"))
                            ivStatus.setImageResource(R.drawable.icon_app_chapter_lock)
                            clItem.isEnabled = true
                        }
                    }
                }

                // 是否正在播放中
                if (chapter.isPlaying) {
                    // 播放中
                    tvTitle.setTextColor(Color.parseColor("#242424"))
                    ivStatus.setImageResource(R.drawable.icon_app_chapter_playing)
                    clItem.isEnabled = true
                }
            }

            clItem.setOnClickListener { v: View -> onMemberChapterClick(item, v) }
        }

        // Unlock-list rows ignore all three flags and are always drawn unlocked and enabled.
        if (item is UnlockChapterListBean) {
            val chapter = item
            helper.setText(R.id.tvChapterTitle, chapter.chapterName)
            val tvTitle = helper.getView<TextView>(R.id.tvChapterTitle)!!
            val ivStatus = helper.getView<ImageView>(R.id.ivChapterStatus)!!
            val clItem = helper.getView<ConstraintLayout>(R.id.clChapterItem)!!
            val vDivider = helper.getView<View>(R.id.vDivider)!!
            val pos = helper.layoutPosition
            vDivider.visibility = if (pos != data.size - 1) View.VISIBLE else View.INVISIBLE

            tvTitle.setTextColor(Color.parseColor("#242424"))
            ivStatus.setImageResource(R.drawable.icon_app_chapter_unlock)
            clItem.isEnabled = true

            clItem.setOnClickListener { v: View -> onUnlockChapterClick(item, v) }
        }

    }

    /**
     * The cast matches the type bound in convert. passUnlock is the adapter-wide isUnlock, not a
     * value read from the chapter.
     */
    private fun onChapterClick(item: Any, v: View) {
        item as ChapterListBean
        // passLearn is true only when isEnable equals 1; the other two row types always pass
        // true.
        chapterClickListener.onChapterClick(isUnlock, item.isEnable == 1, item)
    }

    private fun onMemberChapterClick(item: Any, v: View) {
        item as AppMemberChapterVOSItem
        chapterClickListener.onMemberChapterClick(isUnlock, true, item)
    }

    private fun onUnlockChapterClick(item: Any, v: View) {
        item as UnlockChapterListBean
        chapterClickListener.onUnlockChapterClick(isUnlock, true, item)
    }

    /**
     * Each method receives the tapped row object, passUnlock (the adapter's isUnlock) and
     * passLearn.
     */
    interface ChapterClickListener {

        fun onMemberChapterClick(passUnlock: Boolean, passLearn: Boolean, chapter: AppMemberChapterVOSItem)

        fun onChapterClick(passUnlock: Boolean, passLearn: Boolean, chapter: ChapterListBean)

        fun onUnlockChapterClick(passUnlock: Boolean, passLearn: Boolean, chapter: UnlockChapterListBean)
    }
}
