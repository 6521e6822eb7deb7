/*
 * Shows a confirmation screen stating that the purchased training's start time has been changed,
 * and returns to the previous screen from either back control. The training name and start time
 * come from companion-level fields, so setCourseInfo must run before the view is initialised or
 * the text shows empty values.
 */
package app.buycourse.ui

import android.os.Bundle
import android.view.View
import app.bridge.AppUtils
import app.core.base.BaseFragment
import app.utils.SpanUtils
import com.mirivan.cnc.R
import kotlinx.android.synthetic.main.frg_course_finish.*

class CourseFinishFragment : BaseFragment() {
    companion object {
        fun newInstance() = CourseFinishFragment().apply {
            arguments = Bundle().apply {
            }
        }
        /**
         * These fields are stored on the companion, so one pair of values is shared by every
         * instance and stays set until setCourseInfo overwrites it.
         */
        var courseStartTime = ""
        var trainingName = ""
        fun setCourseInfo(courseStartTime : String, trainingName : String){
            Companion.courseStartTime = courseStartTime
            Companion.trainingName = trainingName
        }
    }
    override fun onViewInitialized(view: View) {
        ctb_finishChangeCourse.setBackClickHandler {
            baseActivity.onBackPressed()
        }
        tv_back.setOnClickListener {
            baseActivity.onBackPressed()
        }
        // Each addColor applies to the segment appended just before it, so only the start time is
        // drawn in secondary_color and every other segment uses black4.
        SpanUtils.with("已将您购买的")
            .addColor(AppUtils.getColor(R.color.black4))
            .append(trainingName).addColor(AppUtils.getColor(R.color.black4))
            .append("调整至").addColor(AppUtils.getColor(R.color.black4))
            .append(courseStartTime).addColor(AppUtils.getColor(R.color.secondary_color))
            .append("开营，请调整好学习时间，准备迎接训练").addColor(AppUtils.getColor(R.color.black4))
            .applyTo(tv_finishContent)
    }

    override fun getLayoutId(): Int {
        return R.layout.frg_course_finish
    }

}
