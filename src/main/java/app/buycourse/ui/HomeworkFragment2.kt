/*
 * Runs a class's homework quiz, with one ViewPager2 page per question and swiping turned off. The
 * test paper loaded for the class id from the arguments feeds OperationAdapter, and each page's
 * OptionsAdapter lists that question's options. Choices flow through OnAnswerListener into the
 * shared answers map. A non-final question is answered in two taps of one button: the first
 * reveals the result, the second moves on. On the last question every stored answer is sent in one
 * save, and once that save's callback runs the fragment is swapped for HomeworkFragment.
 */
package app.buycourse.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.base.BaseFragment
import app.ui.dialog.QuizAnswerDialog
import app.utils.AnswerBuilder
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.SaveUserAnswerBean
import com.mirivan.cnc.bean.UserAnswerBean
import com.mirivan.cnc.viewmodel.CourseViewModel
import com.melbelix.baselib.bean.SaveTestPagerReq
import com.melbelix.baselib.bean.res.OperationVOList
import com.melbelix.baselib.bean.res.OptionsVOListBean
import com.melbelix.baselib.bean.res.TestPaperBean
import com.melbelix.baselib.weiget.CommonTopBarView

/**
 * Relies on currentPage, which holds the shown page index plus one, to tell the question pages
 * whether the last question is showing.
 */
class HomeworkFragment2 : BaseFragment() {

    /**
     * The only path that sets "class_id". A fragment made any other way has no arguments, so
     * classId stays unassigned and reading it in onViewInitialized throws.
     */
    companion object Factory {
        fun newInstance(classId: String): HomeworkFragment2 {
            val fragment = HomeworkFragment2()
            val bundle = Bundle()
            bundle.putString("class_id", classId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel by viewModels<CourseViewModel>()
    private lateinit var classId: String
    /**
     * Set by the page callback to position + 1, so it is both the one-based number of the shown
     * question and the index of the next page.
     */
    private var currentPage = 0
    /**
     * Maps each operation id to its chosen option number. Answering a question again replaces its
     * earlier entry, so each question counts once.
     */
    val answers = mutableMapOf<String, String>()
    /**
     * Empty until the test paper has loaded; every save request is keyed on it.
     */
    private var testPaperId = ""
    val saveRequests = ArrayList<SaveTestPagerReq>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_homework2
    }

    override fun onViewInitialized(view: View) {

        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setBackIcon2(R.drawable.ic_home_work_course_back)

        arguments?.let {
            classId = it.getString("class_id", "")
        }

        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setTitleColor(Color.parseColor("#ffffff"))

        // The paper's id, adapter and pages are all set inside this callback, so nothing is shown
        // before the paper arrives.
        viewModel.testPaper(this@HomeworkFragment2,baseActivity,classId) { it: TestPaperBean ->
            testPaperId = it.id
            val adapter = OperationAdapter(object : OnAnswerListener {
                override fun onAnswerSelected(operationId: String, answer: String) {

                    // Records the answer before moving on, so the final submit can include it.
                    answers[operationId] = answer

                    val builder = AnswerBuilder()

                    builder.fill(answers)

                    SaveUserAnswerBean(
                        listOf(
                            UserAnswerBean(
                                testPaperId,
                                builder
                            )
                        )
                    )

                    // Because currentPage is the shown index plus one, this moves one page
                    // forward. From index 1 it sets item 2.
                    requireView().findViewById<ViewPager2>(R.id.cvp).setCurrentItem(currentPage, true)
                }

                // Reached from the last page's button or from the dialog's finish action, and it
                // ends the quiz.
                override fun onAnswerSubmitted(operationId: String, answer: String) {

                    answers[operationId] = answer
                    answers[operationId] = answer

                    val builder = AnswerBuilder()

                    builder.fill(answers)

                    val userAnswers = SaveUserAnswerBean(
                        listOf(
                            UserAnswerBean(
                                testPaperId,
                                builder
                            )
                        )
                    )

                    // Builds one request per answered operation from the whole map into
                    // saveRequests, which is emptied first so each submit sends every answer once.
                    saveRequests.clear()
                    answers.forEach {
                        val saveTestPagerReq = SaveTestPagerReq(
                            testPaperId,
                            it.key,
                            it.value,
                            classId
                        )
                        saveRequests.add(
                            saveTestPagerReq
                        )
                    }

                    // The trailing lambda is the callback handed to the view model, so navigation
                    // waits on it rather than running straight away.
                    viewModel.saveTestPager(fragment.viewLifecycleOwner,baseActivity,saveRequests) {
                        AnswerBuilder().apply {
                            fill(answers)
                        }
                        // Returns to HomeworkFragment for the same class.
                        startFragment(HomeworkFragment.newInstance(classId))
                    }

                }

            })

            // The adapter is built inside the load callback because its listener needs testPaperId
            // and the answers map.
            requireView().findViewById<ViewPager2>(R.id.cvp).setAdapter(adapter)
            adapter.setOperations(it.operationVOList)
        }

        // With swiping off, pages change only through setCurrentItem in onAnswerSelected.
        requireView().findViewById<ViewPager2>(R.id.cvp).isUserInputEnabled = false

        requireView().findViewById<ViewPager2>(R.id.cvp).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position + 1
            }
        })

    }


    /**
     * Two outcomes for one question: onAnswerSelected stores the answer and advances, and
     * onAnswerSubmitted stores it and saves the whole paper.
     */
    interface OnAnswerListener {
        fun onAnswerSelected(operationId: String, answer: String)
        fun onAnswerSubmitted(operationId: String, answer: String)
    }

    /**
     * Inner, so its holders can read the fragment's currentPage, baseActivity and context at click
     * time.
     */
    inner class OperationAdapter(private val listener: OnAnswerListener) : RecyclerView.Adapter<OperationAdapter.OperationViewHolder>() {

        private var operations: List<OperationVOList> = emptyList()

        /**
         * Replaces the list by reference and sends no change notification.
         */
        fun setOperations(data: List<OperationVOList>) {
            operations = data
        }

        override fun getItemCount(): Int = operations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OperationViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.v_homework, parent, false)

            return OperationViewHolder(view)
        }

        override fun onBindViewHolder(holder: OperationViewHolder, position: Int) {
            holder.bind(operations[position])
        }



        /**
         * Holders are recycled across questions, so bind must put every view it changes back to
         * its starting state.
         */
        inner class OperationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            private val background: ImageView = itemView.findViewById(R.id.iv_hwBg)
            private val optionList: RecyclerView = itemView.findViewById(R.id.rv_homeworkNew)
            private val operationName: TextView = itemView.findViewById(R.id.tv_operationName)
            private val doWorkButton: TextView = itemView.findViewById(R.id.tv_doWork)
            private val lookAnswerButton: TextView = itemView.findViewById(R.id.tv_lookAnswer)
            private val noClickOverlay: View = itemView.findViewById(R.id.v_noClick)
            /**
             * These three values are read from the freshly inflated layout once, so bind can undo
             * the text and visibility changes a previous question made.
             */
            private val initialDoWorkText: CharSequence = doWorkButton.text
            private val initialLookAnswerVisibility: Int = lookAnswerButton.visibility
            private val initialOverlayVisibility: Int = noClickOverlay.visibility

            @SuppressLint("ClickableViewAccessibility")
            fun bind(entity: OperationVOList) {

                operationName.text = entity.operationName
                doWorkButton.text = initialDoWorkText
                lookAnswerButton.visibility = initialLookAnswerVisibility
                noClickOverlay.visibility = initialOverlayVisibility

                // Local to this bind and shared by the closures below. It stays empty until an
                // option is tapped, which blocks the button.
                var curSelectAnswer = ""

                val adapter = OptionsAdapter(entity.optionsVOList, entity.answer, object : OptionsAdapter.OptionSelectListener {
                    override fun onOptionSelected(optionsNumber: String) {
                        curSelectAnswer = optionsNumber
                    }
                })

                optionList.adapter = adapter

                // False means the next button tap reveals the result, and true means the tap
                // advances to the next page.
                var visitShowAnswer = false

                doWorkButton.setOnClickListener {

                    if (curSelectAnswer.isEmpty()) {
                        ToastUtils.showToast(context, "点击选择选项")
                        return@setOnClickListener
                    }

                    // True only on the last page. With 3 questions, page index 2 gives currentPage
                    // 3, which equals the size, so the tap submits without revealing.
                    if (currentPage == operations.size) {
                        listener.onAnswerSubmitted(entity.id, curSelectAnswer)
                    } else {

                        // Second tap: hides the overlay and moves to the next page.
                        if (visitShowAnswer) {
                            noClickOverlay.visibility = View.GONE
                            listener.onAnswerSelected(entity.id, curSelectAnswer)
                        } else {
                            // First tap: the overlay goes up, the answer button appears, the label
                            // changes, and the options are redrawn with the chosen one marked
                            // right or wrong.
                            noClickOverlay.visibility = View.VISIBLE
                            lookAnswerButton.visibility = View.VISIBLE
                            doWorkButton.text = "下一题"

                            visitShowAnswer = true

                            adapter.setAnswerState(true,curSelectAnswer)

                            adapter.notifyDataSetChanged()

                            // The dialog gets the full list, the current page number and the
                            // chosen answer. Its finish action submits, and its next action
                            // advances.
                            QuizAnswerDialog(baseActivity,object : QuizAnswerDialog.QuizListener {
                                override fun onFinish() {
                                    listener.onAnswerSubmitted(entity.id, curSelectAnswer)
                                }

                                override fun next() {
                                    listener.onAnswerSelected(entity.id, curSelectAnswer)
                                }

                            }).apply {
                                this@apply.showQuestion(operations,currentPage,entity.id, curSelectAnswer)
                                this@apply.show()
                            }

                        }



                    }

                }

                // Reopens the same dialog after the reveal. currentPage and curSelectAnswer are
                // read when tapped.
                lookAnswerButton.setOnClickListener {
                    QuizAnswerDialog(baseActivity,object : QuizAnswerDialog.QuizListener {
                        override fun onFinish() {
                            listener.onAnswerSubmitted(entity.id, curSelectAnswer)
                        }

                        override fun next() {
                            listener.onAnswerSelected(entity.id, curSelectAnswer)
                        }

                    }).apply {
                        this@apply.showQuestion(operations,currentPage,entity.id,curSelectAnswer)
                        this@apply.show()
                    }
                }


                // Gives the overlay its own click handling, so while it is visible it takes the
                // taps aimed at the views it covers.
                noClickOverlay.setOnClickListener { }
            }


        }

    }


    /**
     * Colours one question's options, either by the current selection or, after a reveal, by
     * whether the user's option equals correctAnswer.
     */
    class OptionsAdapter(
        private val options: List<OptionsVOListBean>,
        private val correctAnswer: String,
        private val listener: OptionSelectListener
    ) : RecyclerView.Adapter<OptionsAdapter.OptionViewHolder>() {


        /**
         * -1 means nothing is selected, so no option is highlighted until one is tapped.
         */
        private var selectedPosition: Int = -1
        /**
         * Chooses which colouring rule onBindViewHolder applies. It is set by setAnswerState and
         * cleared by any option tap.
         */
        private var answerShown = false

        private var userAnswer = ""

        /**
         * Changes only the state. The caller must call notifyDataSetChanged so the rows are
         * redrawn.
         */
        fun setAnswerState(state: Boolean, answer: String) {
            answerShown = state
            userAnswer = answer
        }

        class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val optionText: TextView = itemView.findViewById(R.id.option_text)
            val numberLabel: TextView = itemView.findViewById(R.id.number_label)
            val optionIcon: ImageView = itemView.findViewById(R.id.option_icon)


        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_homework, parent, false)
            return OptionViewHolder(view)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val option = options[position]
            // Removes paragraph tags from the content. Number "A" with content "<p>5</p>" shows
            // "A: 5".
            holder.optionText.text = "${option.optionsNumber}: ${option.optionsContent.replace("<p>","").replace("</p>","")}"

            // In reveal mode, only the row whose number equals userAnswer is coloured, green if it
            // matches correctAnswer and red otherwise. The real correct option is not marked.
            if (answerShown) {


                if (userAnswer == option.optionsNumber) {
                    if (userAnswer == correctAnswer) {
                        // 正确
                        holder.optionText.setBackgroundResource(R.drawable.bg_quiz_correct)
                        holder.optionText.setTextColor(holder.optionText.context.getColor( R.color.c_ffffff ))
                    } else {
                        // 错误
                        holder.optionText.setBackgroundResource(R.drawable.bg_quiz_wrong)
                        holder.optionText.setTextColor(holder.optionText.context.getColor( R.color.c_ffffff ))
                    }
                } else {
                    // 其他选项
                    holder.optionText.setBackgroundResource(R.drawable.bg_quiz_normal)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(R.color.c_50905f))
                }
            } else {

                // 选中状态
                if (position == selectedPosition) {
                    holder.optionText.setBackgroundResource(R.drawable.bg_quiz_correct)
                    holder.optionText.setTextColor(holder.optionText.context.getColor(  R.color.c_ffffff ))
                } else {
                    holder.optionText.setBackgroundResource(R.drawable.bg_quiz_normal)
                    holder.optionText.setTextColor(holder.optionText.context.getColor( R.color.c_50905f))
                }
            }

            // 点击事件
            holder.optionText.setOnClickListener {
                // The adapter position is read at click time, since the bound position may be
                // stale after changes.
                selectedPosition = holder.adapterPosition
                // A new tap leaves reveal mode, so all rows go back to selection colouring.
                answerShown = false
                listener.onOptionSelected(option.optionsNumber)
                notifyDataSetChanged()

            }
        }

        override fun getItemCount(): Int = options.size

        interface OptionSelectListener {
            fun onOptionSelected(optionsNumber: String)
        }
    }


}
