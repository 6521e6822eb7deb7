/*
 * Shows one multiple-choice question taken from the SubjectListVO argument, records the member's
 * chosen option and lets the member collect the question or open the answer sheet.
 * onViewInitialized reads the arguments and then calls initData, which fills the views and builds
 * a four-option adapter whose selection callback drives ActionHandler.nextQuestion. The fragment
 * fields are shared by the adapter callback and ActionHandler. These fields carry the answer
 * state, the collect flag and the bank id. Moving between questions is delegated to a
 * QuestionBankFragment3 parent, and nothing happens when the parent is of another type.
 */
package app.questionbank.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.adapter.OptionAdapter
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.dialog.AnswerSheetDialog
import app.ui.dialog.ConfirmDialog3
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.AnswerSheetItemDemo
import com.mirivan.cnc.bean.QuestionListDemo
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.SubjectListVO
import kotlinx.android.synthetic.main.fragment_question.*

class SubjectQuestionFragment : BaseFragment() {

    private val viewModel by viewModels<QuestionBankViewModel>()
    private var adapter: OptionAdapter? = null
    // Decides whether the delete-wrong icon and label are shown; it is set only from the
    // arguments.
    private var isWrongQuestion = false
    // Set by an option tap and read by nextQuestion to choose between saving the answer and asking
    // the parent to advance.
    private var isAnswerChanged = false
    private var notCollected = true
    private val answerSheetIList = mutableListOf<AnswerSheetItemDemo>()
    private var subjectListVO: SubjectListVO? = null
    // Always rebuilt with exactly four entries, A to D, by initData.
    val optionList = mutableListOf<QuestionListDemo>()

    // Filled from the "subjectId" argument and sent as the subject key when collecting and saving
    // an answer.
    private var subjectNumber = ""
    private var nextSubjectId = ""
    private var preSubjectId = ""
    // The questionId of the VO, used as the bank id for the answer sheet, clearing it and saving
    // answers.
    private var questionsBankId = ""
    private var courseName = ""
    private var memberAnswer = ""

    companion object {
        /**
         * The arguments are stored in a Bundle, so onViewInitialized can read them back when the
         * fragment is recreated; subjectListVO must be Serializable for putSerializable.
         */
        fun newInstance(
            subjectId: String,
            isWrongQuestion: Boolean,
            subjectListVO: SubjectListVO
        ): SubjectQuestionFragment {
            val bundle = Bundle()
            bundle.putString("subjectId", subjectId)
            bundle.putBoolean("isWrongQuestion", isWrongQuestion)
            bundle.putSerializable("subjectListVO", subjectListVO)
            return SubjectQuestionFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun getBindingConfig(): ViewModelBinding =
        ViewModelBinding(viewModel, config = ActionHandler())

    override fun onViewInitialized(view: View) {
        arguments?.apply {
            subjectNumber = getString("subjectId", "")
            isWrongQuestion = getBoolean("isWrongQuestion", false)
            // If the key is missing the cast yields null, and initData then leaves every question
            // view unfilled.
            subjectListVO = getSerializable("subjectListVO") as SubjectListVO?
            if (isWrongQuestion) {
                tv_deleteWrong.visibility = View.VISIBLE
                iv_deleteWrong.visibility = View.VISIBLE
            } else {
                tv_deleteWrong.visibility = View.GONE
                iv_deleteWrong.visibility = View.GONE
            }
        }

        initData()
    }

    //数据处理
    @SuppressLint("SetTextI18n")
    fun initData() {
        // With a null VO the title, options and adapter are never set.
        subjectListVO?.let {
            tv_questionTitle.text = it.courseName ?: ""
            // For example, sort 3 and subjectName "Ohm" give "3、Ohm"; a null name leaves "3、".
            tv_questionName.text = "${it.sort}" + "、" + (it.subjectName ?: "")
            tv_trueAnswer.text = it.answer
            tv_analysis.text = it.parsing ?: ""
            //题目Id
            questionsBankId = it.questionId ?: ""
            nextSubjectId = it.nextSubjectId ?: ""
            preSubjectId = it.preSubjectId ?: ""
            this.courseName = it.courseName ?: ""
            //收藏状态
            notCollected = it.isCollect==false

            //会员答案为空，正确答案、解析不显示
            if (it.memberAnswer.isNullOrEmpty()) {
                tv_rightKey.visibility = View.GONE
                tv_trueAnswer.visibility = View.GONE
                tv_analysis.visibility = View.GONE
            } else {
                tv_rightKey.visibility = View.VISIBLE
                tv_trueAnswer.visibility = View.VISIBLE
                tv_analysis.visibility = View.VISIBLE
            }

            //是否已收藏
            if (it.isCollect == true) {
                iv_collection.setBackgroundResource(R.drawable.icon_collected)
            } else {
                iv_collection.setBackgroundResource(R.drawable.icon_collect_add)
            }

            // Clearing first keeps a repeated initData call from adding a second set of options.
            optionList.clear()
            optionList.add(0, QuestionListDemo("A", it.optionA ?: ""))
            optionList.add(1, QuestionListDemo("B", it.optionB ?: ""))
            optionList.add(2, QuestionListDemo("C", it.optionC ?: ""))
            optionList.add(3, QuestionListDemo("D", it.optionD ?: ""))
            adapter = OptionAdapter(object : OptionAdapter.OptionSelectListener {
                override fun onOptionSelected(items: QuestionListDemo, isMultiChoice: Boolean) {
                    isAnswerChanged = true
                    memberAnswer = items.optionsNumber
                    // Writing into the VO means a later initData passes this choice as userAnswer
                    // and shows the answer views.
                    it.memberAnswer = items.optionsNumber
                    // ActionHandler is an inner class, so this new instance reads and changes this
                    // fragment's fields.
                    ActionHandler().nextQuestion()
                    tv_next.visibility=View.GONE
                }
            })
            // The correct answer and any earlier member answer let the adapter mark options before
            // a new tap.
            adapter?.setOptions(
                data = optionList,
                trueAnswer = it.answer ?: "",
                userAnswer = it.memberAnswer
            )

            rv_question.adapter = adapter
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_question

    // Holds the actions handed to the binding through getBindingConfig.
    inner class ActionHandler : BindingConfig() {

        //返回
        fun goBack() {
            requireActivity().onBackPressed()
        }

        //收藏
        fun collect() {
            viewModel.collectQuestionOrNot(viewLifecycleOwner, requireActivity(), subjectNumber) {
                // While notCollected is true a tap collects the question and flips the flag to
                // false. It is seeded in initData as the inverse of isCollect.
                if (notCollected) {
                    iv_collection.setBackgroundResource(R.drawable.icon_collected)
                    ToastUtils.showToast(context, "已收藏")
                    notCollected = false
                } else {
                    iv_collection.setBackgroundResource(R.drawable.icon_collect_add)
                    ToastUtils.showToast(context, "取消收藏")
                    notCollected = true
                }
                // Posts true after every toggle, whether the question was collected or
                // uncollected.
                LiveEventBus.get<Boolean>("collectQuestion").post(true)
            }
        }

        //答题卡
        fun showAnswerSheet() {
            viewModel.apply {
                // The dialog is built only after the sheet for questionsBankId comes back.
                answerSheet(
                    viewLifecycleOwner,
                    requireActivity(),
                    questionsBankId
                ) {
                    val answerSheetDialog = AnswerSheetDialog(requireActivity())
                    // A null sheet returns from the callback, so no dialog is shown.
                    answerSheetDialog.showSheet(courseName, it ?: return@answerSheet)
                    answerSheetDialog.setListener(object : AnswerSheetDialog.AnswerSheetListener {
                        override fun onItemSelected(subjectId: String, position: Int) {
                        }

                        override fun onCleanClick() {
                            val confirmDialog =
                                ConfirmDialog3(
                                    requireActivity(),
                                    "确定要清除做题记录吗？",
                                    object : ConfirmDialog3.ConfirmListener {
                                        override fun onConfirm() {
                                            // Clears the records for this bank with the "normal"
                                            // type; the empty callback leaves the open sheet
                                            // unchanged.
                                            viewModel.clearAnswerSheet(
                                                viewLifecycleOwner,
                                                requireActivity(),
                                                questionsBankId,
                                                "normal"
                                            ) {

                                            }
                                        }

                                        override fun cancel() {
                                        }

                                    })
                            confirmDialog.show()
                        }
                    })
                    answerSheetDialog.show()
                }
            }

        }

        //下一题
        fun nextQuestion() {
            //答题
            if (isAnswerChanged) {
                // The answer is saved with the fragment as lifecycle owner, and the empty callback
                // means the UI updates below do not wait for the result.
                QuestionBankViewModel().saveQuestionAnswer(
                    this@SubjectQuestionFragment,
                    requireActivity(),
                    memberAnswer,
                    subjectNumber, questionsBankId
                ) {

                }
                //展示结果
                tv_rightKey.visibility = View.VISIBLE
                tv_trueAnswer.visibility = View.VISIBLE
                tv_analysis.visibility = View.VISIBLE

                //展示正确或错误
                adapter?.setUserAnswer(true, memberAnswer)
                adapter?.setEnabled2(false) // 禁用选项
                //是否有下一题
                if (nextSubjectId.isEmpty()) {
                    tv_next.visibility=View.GONE
                } else {
                    //下一题按钮
                    tv_next.visibility=View.GONE
                    isAnswerChanged = false
                    tv_next.text = "下一题"
                }
                // The parent's finished count goes up once for each answer that reaches this
                // branch.
                if (parentFragment is QuestionBankFragment3) {
                    val fragment = parentFragment as QuestionBankFragment3
                    fragment.incrementFinishedCount() // 调用计数方法
                }
            } else {
                // A call with no new answer hands the move to the next question to the parent.
                if (parentFragment is QuestionBankFragment3) {
                    val fragment = parentFragment as QuestionBankFragment3
                    fragment.showNextQuestion()
                }
            }
        }

        //刷新
        fun refresh() {
            // Despite its name, this steps the parent back to the previous question.
            if (parentFragment is QuestionBankFragment3) {
                val fragment = parentFragment as QuestionBankFragment3
                fragment.showPreviousQuestion()
            }
        }
    }


}
