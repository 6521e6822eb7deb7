/*
 * Renders each answered exam question with its name, the correct answer behind a "正确答案：" label and
 * the explanation. It then nests a HomeworkAdapter that receives the options, the correct answer
 * and the user's answer.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.OperationVOList
import app.buycourse.ui.HomeworkFragment.HomeworkAdapter
import app.util.FormatUtils

class ExamAnswerAdapter(layoutResId: Int, data: List<OperationVOList>) :
    BaseQuickAdapter<OperationVOList, BaseViewHolder>(layoutResId, data.toMutableList()) {
    override fun convert(helper: BaseViewHolder, item: OperationVOList) {
        helper.setText(R.id.homework_name, item.operationName)
            .setText(R.id.item_dailogTag, "正确答案：" + item.answer)
            .setText(R.id.analysisTv, item.parsing)

        val recyclerView = helper.getView<RecyclerView>(R.id.homework_recycler)
        val list = item.optionsVOList
        val answer = item.answer
        var options = item.userAnswer

        // A user answer that FormatUtils.isNull flags is replaced by an empty string before it
        // reaches HomeworkAdapter.
        if (FormatUtils.isNull(options)) {
            options = ""

        }
        recyclerView.adapter = HomeworkAdapter(list, answer, options)
    }
}
