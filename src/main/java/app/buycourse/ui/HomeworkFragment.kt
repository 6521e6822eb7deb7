/*
 * Shows the graded result of a homework paper for one classId. The paper is loaded through
 * courseViewModel.testPaper, and its answer list is filled into a RecyclerView. The total and
 * correct counts are written into two labels. While scrolling, a floating back button and the top
 * bar take turns being visible. Leaving the screen reports RESULT_OK and posts true on the
 * "finishHomeWork" event bus channel.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ExamAnswerAdapter
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.OptionsVOListBean
import com.melbelix.baselib.weiget.CommonTopBarView

class HomeworkFragment : BaseFragment() {

    companion object {
        /**
         * Puts classId into the arguments, where onViewInitialized reads it back.
         */
        fun newInstance(classId: String): HomeworkFragment {
            val productDetailFragment = HomeworkFragment()
            val bundle = Bundle()
            bundle.putString("classId", classId)
            productDetailFragment.arguments = bundle
            return productDetailFragment
        }
    }

    /**
     * Colours each option by comparing its optionsNumber with the user's answer and the correct
     * answer.
     */
    class HomeworkAdapter(private val items: List<OptionsVOListBean>,private val answer: String,private val userAnswer: String) :
        RecyclerView.Adapter<HomeworkAdapter.OptionViewHolder>() {
        class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val optionTextView: TextView = itemView.findViewById(R.id.tv_option)
            val contentTextView: TextView = itemView.findViewById(R.id.tv_optionsContent)
            val statusImageView: ImageView = itemView.findViewById(R.id.iv_status)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_homework, parent, false)
            return OptionViewHolder(view)
        }



        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val current = items[position]
            // The option label and its content are joined with no separator.
            holder.optionTextView.text = current.optionsNumber + current.optionsContent

            // 根据用户答案设置UI
            if (current.optionsNumber == userAnswer) {
                if (userAnswer == answer) {
                    // 用户选择正确
                    holder.optionTextView.setBackgroundResource(R.drawable.option_correct)
                    holder.optionTextView.setTextColor(holder.optionTextView.context.getColor(R.color.white))
                } else {
                    // 用户选择错误
                    holder.optionTextView.setBackgroundResource(R.drawable.option_selected)
                    holder.optionTextView.setTextColor(holder.optionTextView.context.getColor(R.color.white))
                }
            } else {
                // 未选中选项
                holder.optionTextView.setBackgroundResource(R.drawable.option_normal)
                holder.optionTextView.setTextColor(holder.optionTextView.context.getColor(R.color.courseTextColor))
            }
        }

        override fun getItemCount() = items.size

    }
    /**
     * The fragment must be built through newInstance, otherwise classId is never assigned before
     * testPaper reads it.
     */
    lateinit var classId: String
    val courseViewModel: CourseViewModel by viewModels()
    private lateinit var finshHomeworkListAdapter: ExamAnswerAdapter
    /**
     * BackPressHandler is passed with the view model so the layout binding can call goBack.
     */
    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(courseViewModel, BackPressHandler())
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setBackClickHandler{
            baseActivity.onBackPressed()
        }
        // White title text.
        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setTitleColor(Color.parseColor("#ffffff"))
        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setBackIcon2(R.drawable.ic_back)
        arguments?.let {
            // A missing key gives an empty classId rather than null.
            classId = it.getString("classId","")
            }
        // The callback receives the loaded paper, and all list and counter views are filled inside
        // it.
        courseViewModel.testPaper(this,baseActivity,classId){
            finshHomeworkListAdapter = ExamAnswerAdapter(R.layout.item_homework_answer, it.operationVOList)
            requireView().findViewById<RecyclerView>(R.id.rv_homeworkList).adapter = finshHomeworkListAdapter
            requireView().findViewById<TextView>(R.id.tv_totalHw).text = "共" + it.operationVOList.size.toString() + "题"
            // A question counts as correct when answer equals userAnswer. Ten questions with seven
            // matches show "共10题" and "答对7题".
            var trueNum = 0
            it.operationVOList.map { bean->
                if(bean.answer == bean.userAnswer){
                    ++trueNum
                }
            }
            requireView().findViewById<TextView>(R.id.tv_trueNum).text = "答对" + trueNum.toString() + "题"
            }

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(::onBackClick)
        requireView().findViewById<NestedScrollView>(R.id.nsv_homework).setOnScrollChangeListener(::onScrollChanged)
    }

    inner class BackPressHandler : BindingConfig(){
        fun goBack(){
            baseActivity.onBackPressed()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_finish_homework
    }
    private fun onBackClick(view: View) {
        // The result is set before onBackPressed so it is in place when the fragment is popped.
        setFragmentResult(RESULT_OK,null)
        baseActivity.onBackPressed()
    }

    override fun isBackInterceptEnabled(): Boolean {
        // Every back-intercept query posts true on "finishHomeWork", and the base class still
        // decides whether to intercept.
        LiveEventBus.get<Boolean>("finishHomeWork").post(true)
        return super.isBackInterceptEnabled()
    }
    private fun onScrollChanged(
        view: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Scrolling past the back button's y position swaps it for the top bar. With iv_back at y
        // 40, a scrollY of 60 shows the bar, and 30 shows the button again.
        if(scrollY > requireView().findViewById<ImageView>(R.id.iv_back).y){
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.GONE
            requireView().findViewById<CommonTopBarView>(R.id.ctb_home).visibility = View.VISIBLE
        }else{
            requireView().findViewById<ImageView>(R.id.iv_back).visibility = View.VISIBLE
            requireView().findViewById<CommonTopBarView>(R.id.ctb_home).visibility = View.GONE
        }
    }
}
