/*
 * Full-width, bottom-anchored sheet showing a course title, finished/total counts in two colours,
 * wrong and correct counts, and a six-column grid of answer items. The caller builds it, registers
 * a listener with the chainable setListener, then calls showSheet. Tapping an item reports its
 * subjectId and sort and closes the sheet. Tapping the clean view reports onCleanClick and also
 * closes it.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.GridLayoutManager

import app.adapter.AnswerSheetAdapter
import app.bridge.AppUtils
import app.util.FormatUtils
import app.utils.SpanUtils
import app.ui.decoration.GridSpacingItemDecoration

import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.AnswerSheetBean

import kotlinx.android.synthetic.main.dialog_answer_sheet.*

class AnswerSheetDialog(context: Context, private val cleanable: Boolean? = true) :
    Dialog(context, R.style.FillStyleDialog), View.OnClickListener {

    // Null until setListener is called; callbacks are then skipped through ?., but clicks still
    // dismiss the dialog.
    private var listener: AnswerSheetListener? = null

    init {
        window!!.decorView.setPadding(0, 0, 0, 0)
        val lp = window!!.attributes
        // The content view is set before initViews, because the synthetic view references need the
        // inflated layout. Writing attributes back afterwards applies the width, height and
        // gravity.
        setContentView(R.layout.dialog_answer_sheet)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes = lp
        initViews()
    }

    private fun initViews() {
        if (cleanable == true) {
            tv_clean.visibility = View.VISIBLE
        } else {
            tv_clean.visibility = View.VISIBLE
        }
        tv_clean.setOnClickListener(this)
        rv_answerSheet.layoutManager = GridLayoutManager(context, 6)
        rv_answerSheet.addItemDecoration(GridSpacingItemDecoration(6, 30, false))
    }

    @SuppressLint("SetTextI18n")
    fun showSheet(courseName: String, bean: AnswerSheetBean?) {
        // A null bean leaves every view at its layout default. A null item list below returns
        // after the counts are filled, without setting an adapter.
        if (FormatUtils.isNull(bean)) return
        tv_answerSheetTitle.text = courseName
        // Example: finishQty 3 and totalQty 10 show "3" in blue and "/10" in coffee.
        SpanUtils.with(bean?.finishQty.toString())
            .addColor(AppUtils.getColor(R.color.color_0A8BFF))
            .append("/" + bean?.totalQty)
            .addColor(AppUtils.getColor(R.color.coffee))
            .applyTo(tv_listTitle)
        tv_wrongNum.text = "错误：" + bean?.wrongQty
        tv_rightNum.text = "正确：" + bean?.correctQty
        val list = bean?.appAnswerSheetItemVOList ?: return
        val adapter = AnswerSheetAdapter(R.layout.item_answer_sheet, list.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            val answerBean = bean.appAnswerSheetItemVOList?.get(position)
            listener?.onItemSelected(answerBean?.subjectId ?: "", answerBean?.sort ?: 0)
            dismiss()
        }
        rv_answerSheet.adapter = adapter
    }

    interface AnswerSheetListener {
        fun onItemSelected(subjectId: String, sort: Int)
        fun onCleanClick()
    }

    fun setListener(listener: AnswerSheetListener): AnswerSheetDialog {
        this.listener = listener
        return this
    }

    // Every click dismisses the dialog, but only tv_clean calls onCleanClick.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_clean -> {
                listener?.onCleanClick()
            }
        }
        dismiss()
    }
}
