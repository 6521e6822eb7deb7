/*
 * Loads public-course replays through CourseViewModel and groups them by start date for a
 * sectioned list. When the callback delivers data, the fragment first collects the distinct dates
 * in first-seen order, then builds one group per date, and finally attaches a fresh
 * CoursePlaybackAdapter. An empty result hides the list and shows the placeholder image and text
 * instead.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.CoursePlaybackAdapter
import app.core.base.BaseFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.melbelix.baselib.bean.res.CoursePublicsFinalItem
import com.melbelix.baselib.bean.res.CoursePublicsItem
import kotlinx.android.synthetic.main.frg_course_replay.*

class CourseReplayFragment : BaseFragment() {
    companion object {
        fun newInstance() = CourseReplayFragment().apply {
            arguments = Bundle().apply {

            }
        }
    }

    val courseViewModel: CourseViewModel by viewModels()
    var list: MutableList<CoursePublicsFinalItem> = arrayListOf()
    var publicTime: MutableList<String> = arrayListOf()

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // The embedded newline splits the placeholder message across two lines.
        tv_noCoursePublicTex.text = "更多精彩公开课 \n 敬请期待~"
        courseViewModel.coursePublics(this, baseActivity, 10, 1, "30", "1"){
            // Both lists are fields that outlive a single callback, so they are cleared first to
            // keep a repeated delivery from appending duplicate groups.
            list.clear()
            publicTime.clear()
            // isNullOrEmpty treats a null list and an empty list alike, so the list and the two
            // placeholder views are always in opposite states.
            rv_playBack.visibility = if (it.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            iv_noCoursePublic.visibility = if (it.list.isNullOrEmpty()) View.VISIBLE else View.GONE
            tv_noCoursePublicTex.visibility = if (it.list.isNullOrEmpty()) View.VISIBLE else View.GONE
            // Collects the distinct dates in first-seen order; a null startTimeStr is stored as an
            // empty string.
            for (line in it.list) {
                val publicDate = line.startTimeStr.orEmpty()
                if (!publicTime.contains(publicDate)) {
                    publicTime.add(publicDate)
                }
            }
            // Groups each item under the date it matches, for example items dated A, B, A give
            // group A with the first and third items and group B with the second.
            for (time in publicTime) {
                val lineItem = arrayListOf<CoursePublicsItem>()
                for (line in it.list) {
                    if (time == line.startTimeStr) {
                        lineItem.add(line)
                    }
                }
                val finalLine = CoursePublicsFinalItem(time, coursePublicsList = lineItem)
                if (!list.contains(finalLine)) {
                    list.add(finalLine)
                }
            }
            // A new adapter is built on every callback from the rebuilt list of groups.
            val lineAdapter = CoursePlaybackAdapter(R.layout.item_lineup,
                list,
                object : CoursePlaybackAdapter.CoursePlaybackItemClickListener {
                    override fun onCoursePlaybackItemClick(item: CoursePublicsItem?) {

                    }

                })
            rv_playBack.adapter = lineAdapter
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.frg_course_replay
    }
}
