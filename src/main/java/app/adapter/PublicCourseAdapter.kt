package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoaders
import app.learn.client.R
import app.learn.client.oss.buildOssFileUrl
import com.melbelix.baselib.bean.res.CoursePublicsItem
import d.d.a.c.a.a
import d.d.a.c.a.b_2

class PublicCourseAdapter(layout: Int, date: List<CoursePublicsItem>) :
    a<CoursePublicsItem, b_2>(layout, date) {
    override fun E(helper: b_2, item: CoursePublicsItem) {
        val name = item.getName() ?: ""
        helper.T(R.id.tvCourseName, name)
        // A null lecturer or time still shows its label with nothing after it.
        val lector = "讲师：${item.getLecturerName() ?: ""}"
        helper.T(R.id.tvCourseLector, lector)
        val time = "时间：${item.getTimeSlot() ?: ""}"
        helper.T(R.id.tvCourseTime, time)
            .P(R.id.tvCourseEnter)
        val tvName = helper.R<TextView>(R.id.tvCourseName)!!
        tvName.paint.isFakeBoldText = true

        val iv = helper.R<ImageView>(R.id.ivCourseIcon)!!
        // toString() on a null image id gives the text "null", which is then used to build the
        // URL.
        val ossFileUrl = buildOssFileUrl(item.getOssImageId().toString())
        ImageLoaders.loadImage(y, ossFileUrl, false, false, false, false, R.drawable.icon_app_placeholder, 8, iv)
    }
}
