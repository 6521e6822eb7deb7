/*
 * Renders question banks as groups: each AppQuestionBankVOS row shows the bank name and fills its
 * nested RecyclerView with a QuestionBankAdapter over the bank's courses. Course taps from every
 * group bubble up through this adapter's QuestionBankGroupClickListener, so the host handles them
 * in one place. Items of any other type bind nothing.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.AppQuestionBankVOS
import com.melbelix.baselib.bean.res.QuestionBankVOSBean

class QuestionBankGroupAdapter(
    layoutResId: Int,
    data: List<Any>,
    itemClick: QuestionBankGroupClickListener
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data.toMutableList()) {

    val itemClick: QuestionBankGroupClickListener = itemClick

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is AppQuestionBankVOS -> {
                helper?.setText(R.id.txt_bank_name, item.questionBankName)
                val recyclerView: RecyclerView? = helper?.getView(R.id.recyclerView)
                // A null list becomes an empty one, and a new child adapter is built on every
                // bind, so a recycled row shows the current bank's courses.
                val data = item.list?.toMutableList() ?: arrayListOf()
                val itemAdapter = QuestionBankAdapter(R.layout.item_question_course, data, object : QuestionBankAdapter.QuestionBankClickListener {
                    override fun onItemClick(item: QuestionBankVOSBean) {
                        itemClick.onItemClick(item)
                    }
                })
                recyclerView?.adapter = itemAdapter
            }
        }
    }

    interface QuestionBankGroupClickListener {
        fun onItemClick(item: QuestionBankVOSBean)
    }
}
