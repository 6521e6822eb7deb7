/*
 * Renders wrong-question groups: each WrongQuestionTotalBean row shows its bank name and gets a
 * nested WrongQuestionAdapter2 over its list. Question taps from any group are forwarded to this
 * adapter's ItemClickListener, and items of other types bind nothing.
 */
package app.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.WrongQuestionBean
import com.melbelix.baselib.bean.res.WrongQuestionTotalBean

class WrongQuestionAdapter(
    layoutResId: Int,
    data: List<Any>,
    itemClick: ItemClickListener
) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data.toMutableList()) {

    val itemClick: ItemClickListener = itemClick

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is WrongQuestionTotalBean -> {
                helper?.setText(R.id.txt_bank_name, item.questionBankName)
                val recyclerView: RecyclerView? = helper?.getView(R.id.recyclerView)
                // A null list becomes an empty one, and a fresh child adapter is created on each
                // bind, so a recycled row does not keep the previous group's questions.
                val data = item.list ?: arrayListOf()
                val itemAdapter = WrongQuestionAdapter2(R.layout.item_question_course, data, object : WrongQuestionAdapter2.WrongQuestionListener {
                    override fun onQuestionClick(item: WrongQuestionBean) {
                        itemClick.onItemClick(item)
                    }
                })
                recyclerView?.adapter = itemAdapter
            }
        }
    }

    interface ItemClickListener {
        fun onItemClick(item: WrongQuestionBean)
    }
}
