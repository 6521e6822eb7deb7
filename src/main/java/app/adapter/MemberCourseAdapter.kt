/*
 * Binds member course groups: each MemberCoursesEntity row shows its name and a rounded cover, and
 * it nests a CourseListAdapter over its courseVOList. A child click inside the nested list is
 * mapped back to the CourseVOList at that position and passed to itemClick. Items that are not
 * MemberCoursesEntity bind nothing.
 */
package app.adapter

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.CourseVOList
import com.melbelix.baselib.bean.res.MemberCoursesEntity
import app.image2.ImageLoaders

class MemberCourseAdapter(
    layoutResId: Int,
    data: List<Any>,
    val itemClick: CourseItemClickListener
) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data.toMutableList()) {
    interface CourseItemClickListener {
        fun onCourseSelected(course: CourseVOList)
    }

    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is MemberCoursesEntity) {
            holder?.setText(R.id.member_title, item.courseName)
            val imgCover = holder?.getView<ImageView>(R.id.course_iv)
            val rvRecords = holder?.getView<RecyclerView>(R.id.rv_records)
            // Cover fallback: a null or empty group cover uses the first course's cover, and a
            // group with no courses gives an empty string.
            val courseUrl = if (item.courseCoverUrl.isNullOrEmpty()) {

                item.courseVOList?.firstOrNull()?.let {
                    it.courseCoverUrl
                } ?: ""

            } else {
                item.courseCoverUrl
            }

            ImageLoaders.loadWithCorners(
                holder?.itemView?.context, courseUrl ?: "", false, false,
                false, false, R.mipmap.ic_train_shmd_logo, 8, imgCover
            )

            val childRecordsAdapter =
                CourseListAdapter(R.layout.item_for_child_list, item.courseVOList?.toMutableList() ?: ArrayList())
            rvRecords?.adapter = childRecordsAdapter
            childRecordsAdapter.setOnItemChildClickListener { adapter, view, position ->

                item.courseVOList?.get(position)?.let {
                    itemClick.onCourseSelected(it)
                }
            }
        }
    }
}
