package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.learn.client.R
import com.melbelix.baselib.bean.res.CoursePublicsFinalItem
import com.melbelix.baselib.bean.res.CoursePublicsItem
import d.d.a.c.a.a
import d.d.a.c.a.b_2

class CoursePlanAdapter(
    layout: Int,
    date: MutableList<CoursePublicsFinalItem>,
    private val coursePlanItemClick: CourseItemClickListener
) :
    a<CoursePublicsFinalItem, b_2>(layout, date) {

    override fun E(helper: b_2, item: CoursePublicsFinalItem) {
        val date = item.getStartTimeStr() ?: ""
        helper.T(R.id.tvDate, date)
        val tvDate = helper.R<TextView>(R.id.tvDate)!!
        tvDate.paint.isFakeBoldText  =true

        val recyclerView = helper.R<RecyclerView>(R.id.rvCourseList)!!
        // The !! throws NullPointerException when the course list is null.
        val publicsList = item.getCoursePublicsList()!!
        // A new inner adapter is made on every bind, so rows do not share click state when they
        // are recycled.
        val adapter = PublicCourseAdapter(R.layout.item_list_public_course, publicsList)
        adapter.j0 { adapter, view, position ->
            onCourseItemClick(item, adapter, view, position)
        }
        recyclerView.setAdapter(adapter)
    }

    private fun onCourseItemClick(item: CoursePublicsFinalItem, adapter: a<*, *>, view: View, index: Int) {
        // The index comes from the inner list, and get throws if the list has changed since the
        // row was bound; a null list passes null to the listener.
        val publicsItem = item.getCoursePublicsList()?.get(index)
        coursePlanItemClick.onCourseClick(publicsItem)
    }

    interface CourseItemClickListener {
        fun onCourseClick(item: CoursePublicsItem?)
    }

}
