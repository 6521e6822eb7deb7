/*
 * Binds one public course row: the name in bold, the lecturer and time behind fixed labels "讲师："
 * (lecturer) and "时间：" (time), and a cover image loaded through ImageLoaders. The image comes from
 * the OSS URL built from ossImageId. Null text fields become empty strings, so the labels still
 * appear.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoaders
import app.learn.client.R
import app.image.buildOssFileUrl
import com.melbelix.baselib.bean.res.CoursePublicsItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PublicCourseAdapter(layout: Int, data: MutableList<CoursePublicsItem>) :
    BaseQuickAdapter<CoursePublicsItem, BaseViewHolder>(layout, data) {
    override fun convert(helper: BaseViewHolder, item: CoursePublicsItem) {
        val name = item.name ?: ""
        helper.setText(R.id.tvCourseName, name)
        val lector = "讲师：${item.lecturerName ?: ""}"
        helper.setText(R.id.tvCourseLector, lector)
        val time = "时间：${item.timeSlot ?: ""}"
        helper.setText(R.id.tvCourseTime, time)
        // Registers tvCourseEnter for child-click events; this registration is repeated on every
        // bind.
        addChildClickViewIds(R.id.tvCourseEnter)
        val tvName = helper.getView<TextView>(R.id.tvCourseName)!!
        tvName.paint.isFakeBoldText = true

        val iv = helper.getView<ImageView>(R.id.ivCourseIcon)!!
        val ossFileUrl = buildOssFileUrl(item.ossImageId.toString())
        ImageLoaders.loadWithCorners(context, ossFileUrl, false, false, false, false, R.drawable.icon_app_placeholder, 8, iv)
    }
}
