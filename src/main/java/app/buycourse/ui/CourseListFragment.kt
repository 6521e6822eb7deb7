/*
 * Shows public courses grouped by start time. A single coursePublics request is made through
 * CourseViewModel with fixed arguments. The callback switches between the list and an empty-state
 * image and text, groups the items by startTimeStr in first-seen order, and gives the groups to
 * CoursePlanAdapter. Both lists are cleared at the start of the callback, so a repeated delivery
 * rebuilds the groups instead of appending to them.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.CoursePlanAdapter
import app.bridge.AppActionHelper
import app.core.base.BaseFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.melbelix.baselib.bean.res.CoursePublicsFinalItem
import com.melbelix.baselib.bean.res.CoursePublicsItem

class CourseListFragment : BaseFragment() {
    val viewModel: CourseViewModel by viewModels()

    val courseList = mutableListOf<CoursePublicsFinalItem>()
    val startTimeList = mutableListOf<String>()

    override fun getLayoutId() = R.layout.fragment_course_list

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {

        // The embedded line break splits the empty-state message over two lines.
        requireView().findViewById<TextView>(R.id.tv_noCoursePublicTex).text = "更多精彩公开课 \n 敬请期待~"

        viewModel.coursePublics(this, baseActivity,  10, 1, "10,20", "0") {
            courseList.clear()
            startTimeList.clear()

            // When the list is null or empty, the empty-state views replace the course list;
            // otherwise they are hidden.
            if (it.list.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rv_plan).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_noCoursePublic).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_noCoursePublicTex).visibility = View.VISIBLE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_plan).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_noCoursePublic).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_noCoursePublicTex).visibility = View.GONE
            }

            // Collects the distinct start times in first-seen order. For example, items at A, B, A
            // give [A, B].
            for (item in it.list) {
                val startTime = item.startTimeStr ?: ""
                if (!startTimeList.contains(startTime)) {
                    startTimeList.add(startTime)
                }
            }

            // For each time, the whole list is scanned again. For example, times [A, B] over items
            // A1, B1, A2 give the groups A:[A1, A2] and B:[B1].
            for (time in startTimeList) {
                val curItemList = mutableListOf<CoursePublicsItem>()
                for (item in it.list) {
                    if (time == item.startTimeStr) curItemList.add(item)
                }

                val coursePublicsFinalItem = CoursePublicsFinalItem(time, curItemList)
                if (!courseList.contains(coursePublicsFinalItem)) courseList.add(coursePublicsFinalItem)
            }

            val adapter = CoursePlanAdapter(R.layout.item_course_begin_plan, courseList,  object : CoursePlanAdapter.CourseItemClickListener {
                override fun onCourseClick(coursePublicsItem: CoursePublicsItem?) {
                    // Every course tap opens the same service link, whichever item was tapped.
                    AppActionHelper.openServiceLink(baseActivity, "")
                }
            })

            requireView().findViewById<RecyclerView>(R.id.rv_plan).adapter = adapter
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, since this fragment reads no arguments.
         */
        fun createInstance(): CourseListFragment {
            val fragment = CourseListFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
