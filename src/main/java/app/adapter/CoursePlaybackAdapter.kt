/*
 * Shows one row per CoursePublicsFinalItem: a bold start-time header above a nested list of that
 * item's public courses. Each bind builds a fresh PublicCourseAdapter for the inner RecyclerView
 * and routes its child clicks back out through the CoursePlaybackItemClickListener given at
 * construction.
 */
package app.adapter

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.CoursePublicsFinalItem
import com.melbelix.baselib.bean.res.CoursePublicsItem

class CoursePlaybackAdapter(
    layoutResId: Int,
    data: MutableList<CoursePublicsFinalItem>,
    private val coursePlayBackItemClick: CoursePlaybackItemClickListener
) :
    BaseQuickAdapter<CoursePublicsFinalItem, BaseViewHolder>(layoutResId, data) {
    /**
     * Callback the host supplies; it receives the inner course the user tapped, looked up by its
     * position in the row's coursePublicsList.
     */
    interface CoursePlaybackItemClickListener {
        fun onCoursePlaybackItemClick( item: CoursePublicsItem?)
    }

    override fun convert(helper: BaseViewHolder, item: CoursePublicsFinalItem) {

        // A null start time is shown as empty text, and the label's paint is then switched to fake
        // bold.
        helper.setText(R.id.course_summary_time_tv, item.startTimeStr?:"")
            .getView<TextView>(R.id.course_summary_time_tv).paint.isFakeBoldText = true

        helper.getView<RecyclerView>(R.id.item_public_list_rv).run {
            val publicAdapter = PublicCourseAdapter(R.layout.item_public, item.coursePublicsList!!)
            publicAdapter.setOnItemChildClickListener { adapter, view, position ->
                coursePlayBackItemClick.onCoursePlaybackItemClick(
                    item.coursePublicsList?.get(position)
                )
            }
            this.adapter = publicAdapter
        }

    }

}
