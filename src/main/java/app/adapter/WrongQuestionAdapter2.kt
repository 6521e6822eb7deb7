/*
 * Binds each wrong-question entry to a row that shows the course name and a finished-over-total
 * count, and passes row taps to the listener given to the constructor.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.WrongQuestionBean

class WrongQuestionAdapter2(layoutId: Int, data: MutableList<WrongQuestionBean>, var itemClick: WrongQuestionListener) :
    BaseQuickAdapter<WrongQuestionBean, BaseViewHolder>(layoutId, data) {

    interface WrongQuestionListener {
        fun onQuestionClick(item: WrongQuestionBean)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: WrongQuestionBean) {
        // A null course name is shown as an empty string rather than as the text "null".
        helper.setText(R.id.tv_name, item.courseName ?: "")
        val finishInfo: TextView = helper.getView(R.id.tv_finishInfo)
        val tvNumber: TextView = helper.getView(R.id.tv_number)
        val itemView: ConstraintLayout = helper.getView(R.id.cl_item)
        // The count is built by string concatenation, so finishQty 3 and totalQty 10 display as
        // "3/10题".
        finishInfo.text = item.finishQty.toString() + "/" + item.totalQty + "题"
        // A tap anywhere on the row passes the whole bean to the listener.
        itemView.setOnClickListener {
            itemClick.onQuestionClick(item)
        }
    }
}
