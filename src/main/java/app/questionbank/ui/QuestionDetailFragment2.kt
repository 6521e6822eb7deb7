/*
 * Shows one question-bank subject with four lettered options, its answer and its analysis, and
 * handles answering, collecting, deleting a wrong question and clearing answer records.
 * newInstance packs the subject id, a wrong-question flag and the SubjectListVO into arguments.
 * onViewInitialized reads them back and then calls bindQuestion, which fills the views and copies
 * the subject's ids into fields. The ClickProxy methods read and write those same fields. Picking
 * an option runs nextQuestion, where the answered flag decides between revealing the answer and
 * asking a parent QuestionBankFragment4 to move on.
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
import app.adapter.OptionAdapter.OptionSelectListener
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.dialog.AnswerSheetDialog
import app.ui.dialog.AnswerSheetDialog.AnswerSheetListener
import app.ui.dialog.ConfirmDialog3
import app.ui.dialog.ConfirmDialog3.ConfirmListener
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.AnswerSheetItemDemo
import com.mirivan.cnc.bean.QuestionListDemo
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.SubjectListVO

class QuestionDetailFragment2: BaseFragment() {

    companion object{
        /**
         * The keys written here must match the ones onViewInitialized reads back; the subject
         * travels as a Serializable, so SubjectListVO has to implement it for putSerializable to
         * accept it.
         */
        fun newInstance(subjectId: String, wrongQuestion: Boolean, subject: SubjectListVO): QuestionDetailFragment2{
            val args = Bundle()
            args.putString("subjectId", subjectId)
            args.putBoolean("isWrongQuestion", wrongQuestion)
            args.putSerializable("subjectListVO", subject)
            val fragment = QuestionDetailFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    private var subjectId: String = ""
    private var subject: SubjectListVO? = null
    private var isWrongQuestion = false
    /**
     * Neighbour ids copied from the subject; null or empty means there is no question in that
     * direction, which confirmDelete and nextQuestion use to choose where to go.
     */
    private var nextSubjectId: String? = null
    private var preSubjectId: String? = null
    private var questionId: String = ""
    // true while the next tap on the collect button should collect the question
    private var notCollected = true
    private var courseName: String = ""
    private val viewModel by viewModels<QuestionBankViewModel>()
    private var options: MutableList<QuestionListDemo> = mutableListOf()
    private var adapter: OptionAdapter? =null
    private var answerSheetItems: MutableList<AnswerSheetItemDemo> = mutableListOf()
    /**
     * Set when an option is picked. While it is true, nextQuestion reveals and saves the answer
     * instead of advancing, and it is cleared again only when a next subject exists.
     */
    private var answered = false
    private var memberAnswer = ""

    override fun getLayoutId(): Int = R.layout.fragment_question_wrong

    @SuppressLint("SetTextI18n")
    private fun bindQuestion() {
        subject?.let {
            requireView().findViewById<TextView>(R.id.tv_questionTitle).text = it.courseName ?: ""
            // Joins the sort number and the name with an ideographic comma, e.g. sort 3 and name
            // "X" give "3、X"; a null name leaves just "3、".
            requireView().findViewById<TextView>(R.id.tv_questionName).text = "${it.sort}、${it.subjectName ?: ""}"
            requireView().findViewById<TextView>(R.id.tv_trueAnswer).text = it.answer
            requireView().findViewById<TextView>(R.id.tv_analysis).text = it.parsing ?: ""
            questionId = it.questionId ?:""
            nextSubjectId = it.nextSubjectId
            preSubjectId = it.preSubjectId
            courseName = it.courseName ?:""
            // True only when isCollect is exactly false; a null isCollect leaves it false.
            notCollected = it.isCollect == false
            // The key, correct answer and analysis stay hidden until the subject carries a member
            // answer, so a subject answered earlier opens already revealed.
            if (it.memberAnswer.isNullOrEmpty()){
                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.GONE
            }else{
                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.VISIBLE
            }
            if (it.isCollect == true){
                requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.drawable.icon_collected)
            }else{
                requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.drawable.icon_hollow_heart)
            }

            // Cleared first so that binding again does not stack options; the list always holds
            // exactly four entries, with a missing option text becoming an empty string.
            options.clear()
            options.add(0, QuestionListDemo("A", it.optionA?:""))
            options.add(1, QuestionListDemo("B", it.optionB?:""))
            options.add(2, QuestionListDemo("C", it.optionC?:""))
            options.add(3, QuestionListDemo("D", it.optionD?:""))

            // A fresh adapter is built on each bind, so its listener captures the current subject
            // as it.
            adapter = OptionAdapter(object : OptionSelectListener {
                override fun onOptionSelected(
                    items: QuestionListDemo,
                    isMulti: Boolean
                ) {
                    answered = true
                    memberAnswer = items.optionsNumber
                    // Writing the choice back into the subject lets a later bindQuestion see the
                    // question as answered.
                    it.memberAnswer = items.optionsNumber
                    // ClickProxy is an inner class, so this new instance shares the fragment's
                    // fields; with answered just set, nextQuestion takes its reveal path.
                    ClickProxy().nextQuestion()
                    requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                }

            })
            // Null answers are passed to the adapter as empty strings.
            adapter?.setOptions(options, it.answer ?: "", it.memberAnswer ?:"")
            requireView().findViewById<RecyclerView>(R.id.rv_question).adapter = adapter
        }
    }

    override fun onViewInitialized(view: View) {
        arguments?.let {
            subjectId = it.getString("subjectId", "")
            isWrongQuestion = it.getBoolean("isWrongQuestion", false)
            // The nullable cast lets a missing argument yield null, which bindQuestion then skips.
            subject = it.getSerializable("subjectListVO") as SubjectListVO?
            if (isWrongQuestion){
                requireView().findViewById<TextView>(R.id.tv_deleteWrong).visibility = View.VISIBLE
                requireView().findViewById<ImageFilterView>(R.id.iv_deleteWrong).visibility = View.VISIBLE
            }else{
                requireView().findViewById<TextView>(R.id.tv_deleteWrong).visibility = View.GONE
                requireView().findViewById<ImageFilterView>(R.id.iv_deleteWrong).visibility = View.GONE
            }
        }
        bindQuestion()
    }

    override fun getBindingConfig(): ViewModelBinding {
        // Hands the shared view model and a ClickProxy to the binding setup from the base
        // fragment.
        return ViewModelBinding(viewModel, ClickProxy())
    }

    inner class ClickProxy : BindingConfig(){

        fun back(){
            requireBaseActivity().onBackPressed()
        }

        fun clearRecords(){
            // The sheet is loaded for questionId, not subjectId, and the dialog is built only once
            // that data arrives.
            viewModel.wrongAnswerSheet(fragment.viewLifecycleOwner, requireBaseActivity(),questionId){ data->
                val sheet = AnswerSheetDialog(requireBaseActivity(), false)
                sheet.showSheet(courseName, data)
                sheet.setListener(object : AnswerSheetListener {
                    // Picking an item in the sheet does nothing here.
                    override fun onItemSelected(subjectId: String, position: Int) {

                    }

                    override fun onCleanClick() {
                        ConfirmDialog3(
                            requireBaseActivity(),
                            "确定要清除做题记录吗？",
                            object : ConfirmListener {
                                override fun onConfirm() {
                                    // Clears the "wrong" records for questionId; the callback is
                                    // empty, so nothing on screen is refreshed afterwards.
                                    viewModel.clearAnswerSheet(fragment.viewLifecycleOwner, requireBaseActivity(), questionId, "wrong"){

                                    }
                                }

                                override fun cancel() {
                                }
                            }).show()
                    }
                })
                sheet.show()
            }
        }

        fun collectQuestion(){
            // The toggle request uses subjectId, and the icon only changes after the callback
            // runs.
            viewModel.collectQuestionOrNot(fragment.viewLifecycleOwner, requireBaseActivity(), subjectId){
                // notCollected is read before it flips: true shows the filled icon and the "已收藏"
                // toast, then becomes false, so the next tap takes the other branch.
                if (notCollected){
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.drawable.icon_collected)
                    ToastUtils.showToast(context, "已收藏")
                }else{
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection).setBackgroundResource(R.drawable.icon_hollow_heart)
                    ToastUtils.showToast(context, "取消收藏")
                }
                notCollected = !notCollected
                // The event is posted after every toggle in either direction, always carrying
                // true.
                LiveEventBus.get<Boolean>("collectQuestion").post(true)
            }
        }

        fun confirmDelete() {
            ConfirmDialog3(requireBaseActivity(),"确定要删除该错题吗？", object : ConfirmListener{
                override fun onConfirm() {
                    viewModel.deleteWrongQuestion(fragment.viewLifecycleOwner, requireBaseActivity(), subjectId){
                        // With no neighbours the screen closes; with only a previous one the
                        // parent goes back; otherwise it goes forward through nextQuestion.
                        if (nextSubjectId.isNullOrEmpty() && preSubjectId.isNullOrEmpty()){//下一题和上一题都没有了，退出
                            requireBaseActivity().onBackPressed()
                        }else if (nextSubjectId.isNullOrEmpty()){//下一题没有了
                            openSubList()
                        }else {
                            nextQuestion()
                        }
                    }
                }

                override fun cancel() {
                }
            }).show()
        }

        /**
         * Calls the parent's previousQuestion, and does nothing when the parent is not a
         * QuestionBankFragment4.
         */
        fun openSubList(){
            val fragment = parentFragment
            if (fragment is QuestionBankFragment4) {
                fragment.previousQuestion()
            }
        }

        fun nextQuestion(){
            if (answered){
                // The save goes through a new QuestionBankViewModel instance with an empty
                // callback, so the reveal below happens without waiting for it.
                QuestionBankViewModel().saveWrongQuestionAnswer(fragment.viewLifecycleOwner, requireBaseActivity(),subjectId, memberAnswer){

                }

                requireView().findViewById<TextView>(R.id.tv_rightKey).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_trueAnswer).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_analysis).visibility = View.VISIBLE
                // Marks the chosen option and then disables further selection in the adapter.
                adapter?.setUserAnswer(true, memberAnswer)

                adapter?.setEnabled2(false)

                // Both branches hide the next button; only when a next subject exists is answered
                // reset and the label set to "下一题", so the following call advances instead.
                if (nextSubjectId.isNullOrEmpty()){
                    requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                }else{
                    requireView().findViewById<TextView>(R.id.tv_next).visibility = View.GONE
                    answered = false
                    requireView().findViewById<TextView>(R.id.tv_next).text = "下一题"
                }
                // The parent's finished count goes up on each pass through this reveal branch.
                val fragment = parentFragment
                if (fragment is QuestionBankFragment4) {
                    fragment.incrementFinishedCount()
                }
            }else{
                // With no pending answer, moving on is left entirely to the parent.
                val fragment = parentFragment
                if (fragment is QuestionBankFragment4) {
                    fragment.nextQuestion()
                }
            }
        }
    }

    override fun isBackInterceptEnabled(): Boolean {
        // A refresh event is posted each time the base class queries this, before returning the
        // inherited result.
        LiveEventBus.get<Boolean>("refreshWrongQuestion").post(true)
        return super.isBackInterceptEnabled()
    }
}
