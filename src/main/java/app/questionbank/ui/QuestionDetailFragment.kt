/*
 * Shows one question passed in as a SubjectListVO: the user picks an option, the answer and
 * analysis appear, and the question can be collected or uncollected. newInstance packs the
 * arguments, onViewInitialized reads them, and bindQuestion fills the views, sets the state fields
 * and builds the option adapter. Picking an option sets answerChanged and memberAnswer, then calls
 * submitAnswer, which saves the answer and tells the parent. The QuestionActions methods read the
 * fields bindQuestion sets (questionId, courseName, nextSubjectId, notCollected), so bindQuestion
 * has to run first. Moving to the previous or next question is left to a parent
 * QuestionBankFragment.
 */
package app.questionbank.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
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

/**
 * 单题详情 Fragment
 */
class QuestionDetailFragment : BaseFragment() {
    /**
     * The viewModels() delegate scopes this view model to the fragment; the binding config and the
     * action methods both use it.
     */
    private val viewModel: QuestionBankViewModel by viewModels()

    companion object {
        // The keys must match the ones onViewInitialized reads, and subjectListVO is stored with
        // putSerializable.
        fun newInstance(
            subjectId: String,
            isWrongQuestion: Boolean,
            subjectListVO: SubjectListVO
        ): QuestionDetailFragment {
            val args = Bundle().apply {
                putString("subjectId", subjectId)
                putBoolean("isWrongQuestion", isWrongQuestion)
                putSerializable("subjectListVO", subjectListVO)
            }
            return QuestionDetailFragment().apply {
                arguments = args
            }
        }
    }

    var subjectListVO: SubjectListVO? = null
    private var optionAdapter: OptionAdapter? = null
    var isWrongQuestion: Boolean = false
    private var notCollected: Boolean = true

    /**
     * Option selection sets this to true. submitAnswer reads it to choose between saving the
     * answer and moving to the next question.
     */
    private var answerChanged: Boolean = false
    var sheetItems: MutableList<AnswerSheetItemDemo> = mutableListOf()
    var optionList: MutableList<QuestionListDemo> = mutableListOf()
    private var subjectId: String = ""
    /**
     * An empty value means there is no next question; submitAnswer checks for this.
     */
    private var nextSubjectId: String = ""
    var preSubjectId: String = ""
    private var questionId: String = ""
    private var courseName: String = ""
    private var memberAnswer: String = ""
    /**
     * The refresh event is posted every time the base class asks, and super's answer is returned
     * unchanged, so interception behaves as the base class decides.
     */
    override fun isBackInterceptEnabled(): Boolean {
        LiveEventBus.get<Boolean>("refreshCollectQuestion").post(true)
        return super.isBackInterceptEnabled()
    }

    override fun getLayoutId(): Int = R.layout.fragment_question_collect

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel, QuestionActions())
    }

    /**
     * With no arguments the fields keep their defaults, and subjectListVO stays null, so
     * bindQuestion changes nothing.
     */
    override fun onViewInitialized(view: View) {
        arguments?.let {
            subjectId = it.getString("subjectId", "")
            isWrongQuestion = it.getBoolean("isWrongQuestion", false)
            // The nullable cast gives null when the key is absent; a value of another type would
            // throw ClassCastException.
            subjectListVO = it.getSerializable("subjectListVO") as SubjectListVO?
            if (isWrongQuestion) {
                requireView().findViewById<TextView>(R.id.tv_deleteWrong).visibility = View.VISIBLE
                requireView().findViewById<ImageFilterView>(R.id.iv_deleteWrong).visibility =
                    View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.tv_deleteWrong).visibility = View.GONE
                requireView().findViewById<ImageFilterView>(R.id.iv_deleteWrong).visibility =
                    View.GONE
            }
        }
        bindQuestion()
    }

    /**
     * It is an inner class so its methods can read and write the fragment's state fields directly.
     */
    internal inner class QuestionActions : BindingConfig() {

        fun goBack() {
            baseActivity.onBackPressed()
        }

        fun toggleCollect() {
            // The callback branches on notCollected before flipping it. With notCollected true it
            // shows the collect icon and sets false, so it must agree with the value set in
            // bindQuestion.
            viewModel.collectQuestionOrNot(fragment.viewLifecycleOwner, baseActivity, subjectId) {
                if (notCollected) {
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.mipmap.collect)
                    ToastUtils.showToast(context, "已收藏")
                    notCollected = false
                } else {
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.mipmap.icon_heart)
                    ToastUtils.showToast(context, "取消收藏")
                    notCollected = true
                }
            }
        }

        fun showAnswerSheet() {
            // The answer sheet is fetched by questionId, which is an empty string until
            // bindQuestion has set it.
            viewModel.collectAnswerSheet(fragment.viewLifecycleOwner, baseActivity, questionId) { answerSheetBean ->
                val sheetDialog = AnswerSheetDialog(baseActivity, false)
                sheetDialog.showSheet(courseName, answerSheetBean)
                sheetDialog.setListener(object :
                    AnswerSheetDialog.AnswerSheetListener {
                    override fun onCleanClick() {
                        val confirmDialog = ConfirmDialog3(baseActivity, "确定要清除做题记录吗？", object :
                            ConfirmDialog3.ConfirmListener {
                            override fun onConfirm() {
                                // The clear request is sent with the "collect" type, and its
                                // callback is empty, so the open sheet is not redrawn afterwards.
                                viewModel.clearAnswerSheet(fragment.viewLifecycleOwner, baseActivity, questionId, "collect") {}
                            }

                            override fun cancel() {}
                        })
                        confirmDialog.show()
                    }

                    // Picking an item in the sheet has no effect here.
                    override fun onItemSelected(subjectId: String, index: Int) {

                    }
                })
                sheetDialog.show()
            }
        }

        /**
         * With an unsaved selection this saves the answer and reveals the result; otherwise it
         * asks the parent for the next question.
         */
        fun submitAnswer() {
            if (answerChanged) {
                // The save uses a new QuestionBankViewModel instance rather than viewModel, and
                // its callback is empty, so the views below update without waiting for the result.
                QuestionBankViewModel().saveCollectQuestionAnswer(fragment.viewLifecycleOwner, baseActivity, subjectId, memberAnswer) {

                }
                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.VISIBLE
                // The adapter marks the chosen option and then disables selection, so the answer
                // can't be changed after it is submitted.
                optionAdapter?.setUserAnswer(true, memberAnswer)
                optionAdapter?.setEnabled2(false)
                // Both branches hide tv_next. Only the non-empty branch resets answerChanged, so
                // with no next question answerChanged stays true and a later call saves again
                // instead of navigating.
                if (nextSubjectId.isEmpty()) {
                    requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                } else {
                    requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                    answerChanged = false
                    requireView().findViewById<TextView>(R.id.tv_next).text = "下一题"
                }
                // The parent is notified only when it is a QuestionBankFragment; any other parent
                // gets no notification.
                val fragment = parentFragment
                if (fragment is QuestionBankFragment) {
                    fragment.onQuestionAnswered()
                }
            } else {
                val fragment = parentFragment
                if (fragment is QuestionBankFragment) {
                    fragment.showNextQuestion()
                }
            }
        }


        /**
         * This hands the move to the previous question to the parent, and only when the parent is
         * a QuestionBankFragment.
         */
        fun notifyListRefresh() {
            val fragment = parentFragment
            if (fragment is QuestionBankFragment) {
                fragment.showPreviousQuestion()
            }
        }
    }

    /**
     * 绑定单题数据到视图
     */
    @SuppressLint("SetTextI18n")
    fun bindQuestion() {
        // When subjectListVO is null, the views and state fields keep their current values.
        subjectListVO?.let { question ->
            requireView().findViewById<TextView>(R.id.tv_questionTitle).text = question.courseName ?: ""
            // For example, sort 3 and subjectName "X" give "3、X"; a null subjectName leaves "3、".
            requireView().findViewById<TextView>(R.id.tv_questionName).text = "${question.sort}、${question.subjectName ?: ""}"
            requireView().findViewById<TextView>(R.id.tv_trueAnswer).text = question.answer
            requireView().findViewById<TextView>(R.id.tv_analysis).text = question.parsing ?: ""
            questionId = question.questionId ?: ""
            nextSubjectId = question.nextSubjectId ?: ""
            preSubjectId = question.preSubjectId ?: ""
            courseName = question.courseName ?: ""
            // notCollected is the inverse of isCollect, so the next toggle collects an uncollected
            // question. A null isCollect counts as collected, giving notCollected = false.
            notCollected = !(question.isCollect ?: true)
            // The answer and analysis show up front only when a member answer is already stored,
            // that is, for a question answered before.
            if (question.memberAnswer.isNullOrEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.VISIBLE
            }

            // Only an explicit true shows the collected icon; both false and null show the heart
            // icon.
            if (question.isCollect == true) {
                requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.mipmap.collect)
            } else {
                requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.mipmap.icon_heart)
            }

            // 收集选项
            optionList.clear()
            // There are always exactly four options, A to D, and a missing option text becomes an
            // empty string.
            optionList.add(0, QuestionListDemo("A", question.optionA ?: ""))
            optionList.add(1, QuestionListDemo("B", question.optionB ?: ""))
            optionList.add(2, QuestionListDemo("C", question.optionC ?: ""))
            optionList.add(3, QuestionListDemo("D", question.optionD ?: ""))

            // 创建适配器用于选项渲染
            optionAdapter = OptionAdapter(
                object : OptionAdapter.OptionSelectListener {
                    // The checked flag is ignored. The choice is also written into
                    // question.memberAnswer so the VO keeps it, and it is submitted at once
                    // through a new QuestionActions instance, so answerChanged is true by the time
                    // submitAnswer runs.
                    override fun onOptionSelected(items: QuestionListDemo, checked: Boolean) {
                        answerChanged = true
                        memberAnswer = items.optionsNumber
                        question.memberAnswer = items.optionsNumber
                        QuestionActions().submitAnswer()
                        requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                    }
                }
            )

            // The adapter gets the correct answer (empty if null) and any earlier member answer,
            // which may be null.
            optionAdapter?.setOptions(optionList, question.answer ?: "", question.memberAnswer)
            // Setting the adapter replaces whatever adapter an earlier bindQuestion call attached.
            requireView().findViewById<RecyclerView>(R.id.rv_question).adapter = optionAdapter
        }
    }
}
