/*
 * Shows a bottom sheet with the result of one quiz answer and lets the user move on. showQuestion
 * fills in the position counter, the explanation, the result icon and message, and the button
 * label, and records whether this is the final question. The button then calls next or onFinish
 * according to that flag and dismisses. Tapping the result icon only dismisses.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.OperationVOList

class QuizAnswerDialog(context: Context, private val listener: QuizListener) : Dialog(context, R.style.AppDialog), View.OnClickListener {

    /**
     * Set by each showQuestion call and read in onClick to choose between next and onFinish.
     */
    private var lastQuestion: Boolean = false

    init {
        window!!.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_quiz_answer)
        val window = this.window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        findViewById<View>(R.id.iv_answerType).setOnClickListener(this)
        findViewById<View>(R.id.tv_doWork).setOnClickListener(this)
    }

    /**
     * position1 is 1-based, from 1 to data.size, and any other value makes the list lookup throw.
     * For example, position1 3 with 5 items shows "3/5" and reads data[2].
     */
    fun showQuestion(data: List<OperationVOList>, position1: Int, id: String, answer: String) {
        findViewById<TextView>(R.id.tvPosition).text = "$position1/${data.size}"
        findViewById<TextView>(R.id.tv_answerPar).text = data.get(position1 - 1).parsing
        // Only the last position switches the button to the finish label; every earlier one shows
        // the next-question label.
        if (position1 == data.size) {
            lastQuestion = true
            findViewById<TextView>(R.id.tv_doWork).text = "完成答题"
        } else {
            lastQuestion = false
            findViewById<TextView>(R.id.tv_doWork).text = "下一题"
        }
        // The result is shown only when the given id matches the item's id; otherwise the icon and
        // message keep whatever they showed before.
        if (data.get(position1 - 1).id == id) {
            // The answers are compared as exact strings.
            if (data.get(position1 - 1).answer == answer) {
                findViewById<ImageView>(R.id.iv_answerType).setImageResource(R.drawable.ic_answer_right)
                findViewById<TextView>(R.id.tv_answer).text = "🎉恭喜你，回答正确"
            } else {
                findViewById<ImageView>(R.id.iv_answerType).setImageResource(R.drawable.ic_answer_wrong)
                findViewById<TextView>(R.id.tv_answer).text = "⛽️继续加油，正确答案：${data.get(position1 - 1).answer}"
            }
        }

    }

    interface QuizListener {
        fun next()
        fun onFinish()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_answerType -> {
                dismiss()
            }
            R.id.tv_doWork -> {
                if (lastQuestion) {
                    listener.onFinish()
                } else {
                    listener.next()
                }
                dismiss()

            }
        }

    }
}
