/*
 * Renders each course-catalog row and nests a chapter list inside it, with a fold toggle that
 * shows or hides that list. The row type decides which chapter data is bound, which audition and
 * enable flags are passed down, and which chapter click reaches the outer CatalogListener. Three
 * row types are handled: member catalogs, regular catalogs and period-unlock catalogs. Every row
 * builds its own ChapterListAdapter and its own fold flag, and both the fold icon and the catalog
 * title toggle that one flag.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.AppMemberCatalogVOSItem
import com.melbelix.baselib.bean.res.AppMemberChapterVOSItem
import com.melbelix.baselib.bean.res.CatalogVOListBean
import com.melbelix.baselib.bean.res.ChapterListBean
import com.melbelix.baselib.bean.res.PeriodUnlockCatalogBean
import com.melbelix.baselib.bean.res.UnlockChapterListBean
import kotlin.jvm.internal.Ref

/**
 * Items are typed as Any, so convert chooses how to bind a row with runtime type checks, and an
 * item of an unhandled type is left unbound; the passed list is copied into a mutable list before
 * it reaches the base adapter.
 */
class CourseCatalogAdapter(layoutId: Int, private val isMember: Boolean, data: List<Any>, private val courseListener: CatalogListener) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutId, data.toMutableList()) {
    /**
     * Receives the chapter clicks that the nested chapter adapters forward, with one callback for
     * each chapter bean type.
     */
    interface CatalogListener {
        fun onChapterClick(isAudition: Boolean, isEnable: Boolean, item: AppMemberChapterVOSItem)
        fun onChapterListClick(isAudition: Boolean, isEnable: Boolean, item: ChapterListBean)
        fun onUnlockClick(isAudition: Boolean, isEnable: Boolean, item: UnlockChapterListBean)
    }

    /**
     * The three branches differ only in the chapter data, the flags and the click routing, and
     * share the same view ids, the same fold logic and the same icons.
     */
    override fun convert(helper: BaseViewHolder, item: Any) {
        // For member catalogs, audition and enable are both passed as true, and only
        // member-chapter clicks are forwarded.
        if (item is AppMemberCatalogVOSItem) {
            helper.setText(R.id.tv_catalogName, item.catalogName)
            val rvChapterList: RecyclerView = helper.getView(R.id.rv_chapterList)
            val catalogTitle: TextView = helper.getView(R.id.tv_catalogName)
            val foldOne: ImageView = helper.getView(R.id.iv_fold)
            // Fake bold is set on the title's paint, so the title stays bold even when the
            // layout's typeface has no bold style.
            catalogTitle.paint.setFakeBoldText(true)
            val chapterAdapter =
                ChapterListAdapter(R.layout.item_chapter_list, isMember,
                    true, true,
                    object : ChapterListAdapter.ChapterClickListener {
                        override fun onChapterClick(isAudition: Boolean, isEnable: Boolean, item: ChapterListBean) {
                        }

                        // Member chapter clicks are forwarded to onChapterClick; the other two
                        // callbacks of the nested listener do nothing for this row type.
                        override fun onMemberChapterClick(isAudition: Boolean, isEnable: Boolean, item: AppMemberChapterVOSItem) {
                            courseListener.onChapterClick(isAudition, isEnable, item)
                        }

                        override fun onUnlockChapterClick(isAudition: Boolean, isEnable: Boolean, item: UnlockChapterListBean) {
                        }
                    }, item.appMemberChapterVOS)
            rvChapterList.adapter = chapterAdapter
            // A mutable boolean box is shared by both click lambdas, so a tap on the icon and a
            // tap on the title flip the same state; each bind creates a fresh flag that starts as
            // expanded.
            val rvShow = Ref.BooleanRef()
            rvShow.element = true
            // True means the list is visible and the icon is ic_off; a tap hides the list, shows
            // ic_submit and stores false, and the next tap reverses all three.
            foldOne.setOnClickListener {
                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldOne.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldOne.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
            // Repeats the icon's toggle exactly, so the whole title acts as a second fold control.
            catalogTitle.setOnClickListener {
                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldOne.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldOne.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
        }
        // Regular catalogs take their audition and enable flags from the item instead of
        // hard-coding them.
        if (item is CatalogVOListBean) {
            helper.setText(R.id.tv_catalogName, item.catalogName)
            val rvChapterList: RecyclerView = helper.getView(R.id.rv_chapterList)
            val catalogTitle: TextView = helper.getView(R.id.tv_catalogName)
            val foldTwo: ImageView = helper.getView(R.id.iv_fold)
            catalogTitle.paint.setFakeBoldText(true)
            val chapterAdapter =
                ChapterListAdapter(R.layout.item_chapter_list, isMember,
                    item.isAudition == 1,
                    item.isEnable == 1,
                    object : ChapterListAdapter.ChapterClickListener {
                        // Only plain chapter clicks are forwarded here, and they go out through
                        // onChapterListClick.
                        override fun onChapterClick(isAudition: Boolean, isEnable: Boolean, item: ChapterListBean) {

                            courseListener.onChapterListClick(isAudition, isEnable, item)
                        }

                        override fun onMemberChapterClick(isAudition: Boolean, isEnable: Boolean, item: AppMemberChapterVOSItem) {

                        }

                        override fun onUnlockChapterClick(isAudition: Boolean, isEnable: Boolean, item: UnlockChapterListBean) {

                        }
                    }, item.chapterList)
            rvChapterList.adapter = chapterAdapter
            // This fold flag belongs to this row only, and the toggles below use the same visible
            // and hidden rules as the member branch.
            val rvShow = Ref.BooleanRef()
            rvShow.element = true

            foldTwo.setOnClickListener {
                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldTwo.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldTwo.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
            catalogTitle.setOnClickListener {

                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldTwo.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldTwo.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
        }
        // Period-unlock catalogs pass true for both flags and forward two kinds of click, unlike
        // the other branches, which forward one.
        if (item is PeriodUnlockCatalogBean) {
            helper.setText(R.id.tv_catalogName, item.catalogName)
            val rvChapterList: RecyclerView = helper.getView(R.id.rv_chapterList)
            val catalogTitle: TextView = helper.getView(R.id.tv_catalogName)

            val foldThree: ImageView = helper.getView(R.id.iv_fold)
            catalogTitle.paint.setFakeBoldText(true)
            val chapterAdapter =
                ChapterListAdapter(R.layout.item_chapter_list, isMember,
                    true, true,
                    object : ChapterListAdapter.ChapterClickListener {
                        // A plain chapter click from this row reaches onChapterListClick, the same
                        // callback that regular catalogs use.
                        override fun onChapterClick(isAudition: Boolean, isEnable: Boolean, item: ChapterListBean) {
                            courseListener.onChapterListClick(isAudition, isEnable, item)

                        }

                        override fun onMemberChapterClick(isAudition: Boolean, isEnable: Boolean, item: AppMemberChapterVOSItem) {

                        }

                        // Unlock-chapter clicks are routed to onUnlockClick, and only this row
                        // type forwards them.
                        override fun onUnlockChapterClick(isAudition: Boolean, isEnable: Boolean, item: UnlockChapterListBean) {

                            courseListener.onUnlockClick(isAudition, isEnable, item)
                        }
                    }, item.unlockChapterList)
            rvChapterList.adapter = chapterAdapter
            val rvShow = Ref.BooleanRef()
            rvShow.element = true
            // Same expand and collapse cycle as the branches above, keyed on this row's own flag.
            foldThree.setOnClickListener {
                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldThree.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldThree.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
            catalogTitle.setOnClickListener {
                if (rvShow.element) {
                    rvChapterList.visibility = View.GONE
                    foldThree.setImageResource(R.mipmap.ic_submit)
                    rvShow.element = false
                } else {
                    rvChapterList.visibility = View.VISIBLE
                    foldThree.setImageResource(R.mipmap.ic_off)
                    rvShow.element = true
                }
            }
        }
    }

}
