/*
 * Binds question-bank course rows with the course name and a finished/total progress label,
 * passing taps on the row layout to the QuestionBankClickListener. The listener is a public var
 * read when the click happens, so swapping it also changes what rows bound earlier call.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.QuestionBankVOSBean
import app.bridge.AppUtils
import app.utils.SpanUtils

class QuestionBankAdapter(
    layoutResId: Int,
    data: MutableList<QuestionBankVOSBean>,
    itemClick: QuestionBankClickListener
) : BaseQuickAdapter<QuestionBankVOSBean, BaseViewHolder>(layoutResId, data) {

    var itemClick: QuestionBankClickListener = itemClick

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: QuestionBankVOSBean) {
        helper.setText(R.id.txt_course_name, item.courseName ?: "")
        val view = helper.getView<TextView>(R.id.txt_course_progress)
        val view2 = helper.getView<TextView>(R.id.txt_number2)
        val layout = helper.getView<ConstraintLayout>(R.id.layout)
        // With no finished questions the whole 0/N题 label is dark; otherwise only the finished
        // count is dark and /N题 uses the lighter color, so finishQty 3 with qty 20 shows a dark 3
        // followed by a lighter /20题.
        if(item.finishQty == 0) {
            SpanUtils.with("0/").addColor(AppUtils.getColor(R.color.color_343434)).append("${item.qty}题").addColor(AppUtils.getColor(R.color.color_343434)).applyTo(view)
        } else {
            SpanUtils.with("${item.finishQty}").addColor(AppUtils.getColor(R.color.color_343434)).append("/${item.qty}题").addColor(AppUtils.getColor(R.color.color_888888)).applyTo(view)
        }
        layout.setOnClickListener {
            itemClick.onItemClick(item)
        }

    }

    interface QuestionBankClickListener {
        fun onItemClick(item: QuestionBankVOSBean)
    }

}
