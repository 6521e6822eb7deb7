/*
 * Shows one question's answer options and colors them by answer state. setOptions loads the
 * options, the correct answer and any saved user answer; setUserAnswer switches result display on;
 * setEnabled2 toggles whether rows accept taps. onBindViewHolder picks among three modes (already
 * answered, in progress, result review), with the answered mode taking precedence whenever
 * userAnswer is non-empty. Taps are reported to the OptionSelectListener together with whether the
 * tapped option matches the correct answer.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.QuestionListDemo

class OptionAdapter(private val tagItemLisner: OptionSelectListener) :
    RecyclerView.Adapter<OptionAdapter.HomeworkViewHolder>() {

    /**
     * Option number the user answered with; null or empty counts as unanswered and sends binding
     * to the tap-enabled branches.
     */
    private var userAnswer: String? = null
    /**
     * Read only while userAnswer is null or empty, where it chooses between plain selection
     * highlighting and result coloring.
     */
    private var showResult = false

    /**
     * Adapter position of the tapped option, with -1 meaning none; setOptions resets it for each
     * new question.
     */
    private var selectedIndex = -1
    private var options = mutableListOf<QuestionListDemo>()
    private var enabled = true
    /**
     * Option number of the right answer, compared by string equality with optionsNumber and
     * userAnswer.
     */
    private var correctAnswer = ""

    /**
     * Stores the flag and rebinds every row, because the enabled state is applied to the container
     * at the end of each bind.
     */
    fun setEnabled2(enabled: Boolean) {
        this.enabled = enabled
        notifyDataSetChanged()
    }

    /**
     * Replaces the options and answer data and clears the selection, but does not notify the
     * adapter; rows show the new data only after a rebind, such as the one setUserAnswer or
     * setEnabled2 triggers.
     */
    fun setOptions(data: List<QuestionListDemo>, trueAnswer:String, userAnswer: String?) {
        selectedIndex = -1
        options.clear()
        options.addAll(data)
        correctAnswer = trueAnswer
        this.userAnswer = userAnswer
    }

    /**
     * Sets both values together and rebinds all rows; a non-empty userAnswer puts every row into
     * the answered branch regardless of showResult.
     */
    fun setUserAnswer(showResult: Boolean, userAnswer: String) {
        this.showResult = showResult
        this.userAnswer = userAnswer
        notifyDataSetChanged()
    }

    override fun getItemCount() = options.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: HomeworkViewHolder, position: Int) {
        val option = options[position]
        // 绑定选项内容
        holder.optionText.text = "${option.optionsNumber}: ${option.optionsDec}"

        // Answered state: the user's option turns green or red, the correct option is always
        // green, and the rest stay neutral. Any earlier click listener is removed in this branch.
        if(!userAnswer.isNullOrEmpty()){
            // Answered rows clear the listener because a recycled view may still hold one from the
            // tap-enabled branch.
            holder.container.setOnClickListener(null)
            // Example: correct answer B and user answer C turn row C red with the error icon and
            // row B green with the check icon, while the other rows stay neutral with the icon
            // hidden.
            if(userAnswer == option.optionsNumber){
                // 当前选项是用户的答案
                if(userAnswer == correctAnswer){
                    // 选中的是正确答案
                    holder.container.setBackgroundResource(R.drawable.bg_round_25a778)
                    // Text White
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                    // icon check
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(R.drawable.ic_correct2)
                }else{
                    // 选中的是错误答案
                    holder.container.setBackgroundResource(R.drawable.bg_round_eb4f4f)
                    // Text White
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                    // icon error
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(R.drawable.ic_error)
                }

            }else{
                // 当前选项不是用户的答案
                if(correctAnswer == option.optionsNumber){
                    // 正确答案需要选中（结果则需要展示）
                    holder.container.setBackgroundResource(R.drawable.bg_round_25a778)
                    // Text White
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                    // icon check
                    holder.statusIcon.visibility = View.VISIBLE
                    holder.statusIcon.setImageResource(R.drawable.ic_correct2)
                } else {
                    // 其它答案不会被选中
                    holder.container.setBackgroundResource(R.drawable.bg_round_f9f7f7)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.color_343434))
                    holder.statusIcon.visibility = View.GONE
                }
            }

        } else {
            // In-progress mode highlights only the row at selectedIndex and shows no icon. The tap
            // handler set after this if/else stores holder.adapterPosition read at click time and
            // reports whether option.optionsNumber equals correctAnswer.
            if(!showResult){
                // 用户正在做题
                if (position == selectedIndex) {
                    holder.container.setBackgroundResource(R.drawable.bg_round_25a778)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                    holder.statusIcon.visibility = View.GONE

                } else {
                    holder.container.setBackgroundResource(R.drawable.bg_round_f9f7f7)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.color_343434))
                    holder.statusIcon.visibility = View.GONE
                }
            }else{
                // 查看每一题的结果
                if(userAnswer == option.optionsNumber){
                    // 当前选项是用户的答案
                    if(userAnswer == correctAnswer){
                        // 选中的是正确答案
                        holder.container.setBackgroundResource(R.drawable.bg_round_25a778)
                        // Text White
                        holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                        // icon check
                        holder.statusIcon.visibility = View.VISIBLE
                        holder.statusIcon.setImageResource(R.drawable.ic_correct2)
                    }else{
                        // 选中的是错误答案
                        holder.container.setBackgroundResource(R.drawable.bg_round_eb4f4f)
                        // Text White
                        holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.white))
                        // icon error
                        holder.statusIcon.visibility = View.VISIBLE
                        holder.statusIcon.setImageResource(R.drawable.ic_error)
                    }

                }else{
                    // 当前选项不是用户的答案
                    holder.container.setBackgroundResource(R.drawable.bg_round_f9f7f7)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.color_343434))
                    holder.statusIcon.visibility = View.GONE
                }
            }
            // 用户做了点击事件
            holder.container.setOnClickListener {

                // 更新选中状态
                selectedIndex = holder.adapterPosition

                // 通知接口：当前被选项及是否答对
                tagItemLisner.onOptionSelected(option, option.optionsNumber == correctAnswer)
            }
        }




        // 设置 enable 状态
        holder.container.isEnabled = enabled

    }

    /**
     * Each row inflates item_homework without attaching it, leaving RecyclerView to add it to the
     * parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeworkViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_homework, parent, false)
        return HomeworkViewHolder(view)
    }

    /**
     * Caches the three views that binding restyles, so findViewById runs once per row rather than
     * on every bind.
     */
    class HomeworkViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: ConstraintLayout = itemView.findViewById(R.id.container)
        val optionText: TextView = itemView.findViewById(R.id.txt_option)
        val statusIcon: ImageView = itemView.findViewById(R.id.img_status)
    }

    // 点击后的回调
    interface OptionSelectListener{

        // questionDemo:被选中的选项
        // correct:是否答对了
        fun onOptionSelected(questionDemo:QuestionListDemo, correct: Boolean)

    }
}
