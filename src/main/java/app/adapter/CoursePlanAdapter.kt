/*
 * Shows course sessions grouped by date. Each row draws a bold date heading and fills a nested
 * RecyclerView with a new PublicCourseAdapter over that group's coursePublicsList. Taps in the
 * nested list are mapped back through the group's own list and passed to CourseItemClickListener.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learn.client.R
import com.melbelix.baselib.bean.res.CoursePublicsFinalItem
import com.melbelix.baselib.bean.res.CoursePublicsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CoursePlanAdapter(
    layout: Int,
    data: MutableList<CoursePublicsFinalItem>,
    private val coursePlanItemClick: CourseItemClickListener
) :
    BaseQuickAdapter<CoursePublicsFinalItem, BaseViewHolder>(layout, data) {

    override fun convert(helper: BaseViewHolder, item: CoursePublicsFinalItem) {
        val date = item.startTimeStr ?: ""
        helper.setText(R.id.tvDate, date)
        val tvDate = helper.getView<TextView>(R.id.tvDate)!!
        tvDate.paint.isFakeBoldText  =true

        val recyclerView = helper.getView<RecyclerView>(R.id.rvCourseList)!!
        // The !! throws if a group has no coursePublicsList. The nested adapter is handed this
        // same list, so its positions index it directly in onCourseItemClick.
        val publicsList = item.coursePublicsList!!
        val adapter = PublicCourseAdapter(R.layout.item_list_public_course, publicsList)
        adapter.setOnItemClickListener { adapter, view, position ->
            onCourseItemClick(item, adapter, view, position)
        }
        recyclerView.setAdapter(adapter)
    }

    private fun onCourseItemClick(item: CoursePublicsFinalItem, adapter: BaseQuickAdapter<*, *>, view: View, index: Int) {
        val publicsItem = item.coursePublicsList?.get(index)
        coursePlanItemClick.onCourseClick(publicsItem)
    }

    interface CourseItemClickListener {
        fun onCourseClick(item: CoursePublicsItem?)
    }

}
