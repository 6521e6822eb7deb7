/*
 * Renders answer-sheet cells, each showing its one-based question number (adapterPosition 0 reads
 * 1) and a background and text color chosen from the item's finish and correctness flags. Taps on
 * the number view are routed through the adapter's child-click mechanism.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.AppAnswerSheetItemVOListBean

class AnswerSheetAdapter(
    layoutResId: Int,
    data: MutableList<AppAnswerSheetItemVOListBean>
) : BaseQuickAdapter<AppAnswerSheetItemVOListBean, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: AppAnswerSheetItemVOListBean) {
        addChildClickViewIds(R.id.txt_number)
        val view = helper.getView<TextView>(R.id.txt_number)
        view.text = (helper.adapterPosition + 1).toString()
        // Unfinished items get the e3e3e3 drawable whatever isCorrect holds; only finished items
        // look at isCorrect, where true gives the 25a778 drawable and any other value gives the
        // eb4f4f one.
        when(item.isFinish){
            false->{
                view.setBackgroundResource(R.drawable.bg_round10_select_e3e3e3)
                view.setTextColor(Color.parseColor("#B7B7B7"))
            }
            else->{
                when(item.isCorrect){
                    true->{
                        view.setBackgroundResource(R.drawable.bg_round10_select_25a778)
                        view.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                    else->{
                        view.setBackgroundResource(R.drawable.bg_round10_select_eb4f4f)
                        view.setTextColor(Color.parseColor("#FFFFFF"))
                    }
                }
            }
        }

    }
}
