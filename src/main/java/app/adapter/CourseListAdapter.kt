/*
 * Binds course rows with a two-digit index, name, introduction, an update badge and a progress
 * label chosen by status code. Null names and introductions become empty text, a null update flag
 * hides the badge, and a null status is treated as 0. Taps on the row layout go to the child-click
 * listener, registered once in init.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.CourseVOList
import app.bridge.AppUtils
import app.utils.SpanUtils

class CourseListAdapter(
    layoutResId: Int,
    data: MutableList<CourseVOList>
) : BaseQuickAdapter<CourseVOList, BaseViewHolder>(layoutResId, data) {

    init {
        addChildClickViewIds(R.id.layout)
    }

    override fun convert(helper: BaseViewHolder, item: CourseVOList) {
        // Positions below 10 get a leading zero: position 3 shows 03, while position 12 shows 12.
        val number = if(helper.adapterPosition < 10) "0${helper.adapterPosition}" else helper.adapterPosition.toString()
        helper.setText(R.id.txt_course_title, item.courseName ?: "")
            .setText(R.id.txt_des, item.introduction ?: "")
            .setText(R.id.txt_index, number)
        val view = helper.getView<TextView>(R.id.txt_status)
        val updateView = helper.getView<TextView>(R.id.img_continue)
        if(item.isUpdate ?: false) updateView.visibility = View.VISIBLE else updateView.visibility = View.GONE
        // Statuses 10 and 20 show finished/total in two sizes and colors, 30 shows a fixed
        // completed label, 40 shows statusName; for status 0 or any other code no span is applied
        // to the label.
        when(item.status ?: 0){
            10->{
                SpanUtils.with("${item.finishQty}/").addColor(AppUtils.getColor(R.color.color_343434)).addSize(AppUtils.getApplication(), 16f).append("${item.totalQty}").addColor(AppUtils.getColor(R.color.color_888888)).addSize(AppUtils.getApplication(), 14f).applyTo(view)
            }
            20->{
                SpanUtils.with("${item.finishQty}/").addColor(AppUtils.getColor(R.color.color_343434)).addSize(AppUtils.getApplication(), 16f).append("${item.totalQty}").addColor(AppUtils.getColor(R.color.color_888888)).addSize(AppUtils.getApplication(), 14f).applyTo(view)
            }
            30->{//已完成
                SpanUtils.with("已学完").addColor(AppUtils.getColor(R.color.color_25a778)).addSize(AppUtils.getApplication(), 14f).applyTo(view)
            }
            40->{
                SpanUtils.with("${item.statusName}").addColor(AppUtils.getColor(R.color.color_808080)).addSize(AppUtils.getApplication(), 14f).applyTo(view)
            }
        }
    }
}
