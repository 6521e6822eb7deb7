/*
 * Shows a swipeable pager of question detail fragments for one subject, loaded through
 * QuestionBankViewModel, and tracks the shown question, whether it is collected, and an
 * answered/total counter. loadQuestions rebuilds the fragment list and subjectList from the reply,
 * then refreshes the attached FragmentAdapter or installs a new one. The page-change listener
 * keeps currentIndex, currentSubjectId and the collection icon in step with the pager.
 * ClickHandler actions read that shared state and adjust the counter locally. onViewInitialized
 * has to run before loadQuestions, because it reads the arguments and creates mFragments.
 */
package app.questionbank.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import app.adapter.FragmentAdapter
import app.bridge.SpUtils
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.dialog.AnswerSheetDialog
import app.ui.dialog.ConfirmDialog3
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.question.QuestionBankViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.SubjectListVO
import kotlinx.android.synthetic.main.fragment_collect_question_sub_list.*

class QuestionBankFragment : BaseFragment() {

    companion object {

        /**
         * Packs the arguments that onViewInitialized reads back, so the keys here must match the
         * keys used there.
         */
        fun newInstance(subjectId: String, courseName: String, isWrongQuestion: Boolean) = QuestionBankFragment().apply {
            arguments = Bundle().apply {
                putString("subjectId", subjectId)
                putString("courseName", courseName)
                putBoolean("isWrongQuestion", isWrongQuestion)
            }
        }
    }

    // Detail fragments in the same order as subjectList, so one pager position indexes both lists.
    private lateinit var mFragments: ArrayList<Fragment>
    // Pager position of the shown question, set by loadQuestions and onPageSelected and used to
    // index subjectList.
    private var currentIndex: Int = 0
    private var pagerAdapter : FragmentAdapter? = null
    private val viewModel by viewModels<QuestionBankViewModel>()
    private var subjectId = ""
    private var courseName = ""
    // True while the shown question is not collected, and it decides which way onCollectClicked
    // toggles.
    private var notCollected = true
    private var subjectList: List<SubjectListVO> = arrayListOf()
    // Id of the shown question; when it is empty, the delete and collect actions return at once.
    private var currentSubjectId = ""
    private var wrongQuestion = false
    // Seeded from the reply in loadQuestions, then raised or lowered locally without a reload.
    private var finishedCount = 0
    private var totalCount = 0

    private fun loadQuestions() {
        // The reply's subjectId marks the question to open, and the loop takes its index; if no
        // item matches, currentIndex keeps its earlier value and is clamped below.
        viewModel.collectListByQuestionId(viewLifecycleOwner, baseActivity, subjectId) {
            val subjectList = it.collectSubjectListVO ?: listOf()
            // Clearing first stops pages from older loads piling up in the list handed to the
            // adapter.
            mFragments.clear()
            this.subjectList = subjectList.toList()
            subjectList.forEachIndexed { index, item ->
                val fragment = QuestionDetailFragment.newInstance(item.subjectId ?: "", wrongQuestion, item)
                mFragments.add(fragment)
                if (it.subjectId == item.subjectId) {
                    currentIndex = index
                    currentSubjectId = item.subjectId ?: ""
                    notCollected = item.isCollect == false
                    if (item.isCollect==true){
                        iv_collection.setBackgroundResource(R.drawable.icon_collected)
                    }else{
                        iv_collection.setBackgroundResource(R.drawable.icon_hollow_heart)
                    }
                }
            }
            if(this.subjectList.isEmpty()){
                currentIndex = 0
                currentSubjectId = ""
                notCollected = true
                iv_collection.setBackgroundResource(R.drawable.icon_hollow_heart)
            }else{
                // The clamp covers a list that got shorter on reload: index 4 with a 3-item list
                // becomes 2, and currentSubjectId follows that item.
                currentIndex = currentIndex.coerceIn(0, this.subjectList.lastIndex)
                currentSubjectId = this.subjectList[currentIndex].subjectId ?: ""
            }
            // Reuses the adapter only while it is still attached to vQuestion and passes it the
            // rebuilt list; otherwise, as on the first load, it creates one on
            // childFragmentManager and attaches it.
            pagerAdapter?.takeIf { vQuestion.adapter == pagerAdapter }?.updateFragments(mFragments)
                    ?: let {
                pagerAdapter = FragmentAdapter(childFragmentManager, mFragments)
                vQuestion.adapter = pagerAdapter
            }

            if(this.subjectList.isNotEmpty()){
                vQuestion.currentItem = currentIndex
            }
            tv_questionTitle.text = courseName
            // A null quantity counts as 0, while a non-numeric string would make toInt throw.
            finishedCount = it.finishQty?.toInt() ?: 0
            totalCount = it.totalQty?.toInt() ?: 0
            tv_answerSheet.text = it.finishQty + "/" + it.totalQty
        }
    }

    @SuppressLint("SetTextI18n")
    fun onQuestionAnswered() {
        // Updates the displayed counter locally without asking the view model.
        finishedCount++
        tv_answerSheet.text = "$finishedCount/$totalCount"
    }

    fun showNextQuestion() {
        // The bounds checks stop the pager at either end; changing currentItem leads to
        // onPageSelected, which updates currentIndex.
        if (currentIndex >= subjectList.lastIndex) return
        vQuestion.currentItem = currentIndex + 1
    }

    fun showPreviousQuestion() {
        if (currentIndex == 0) return
        vQuestion.currentItem = currentIndex - 1
    }

    override fun getBindingConfig() = ViewModelBinding(viewModel, ClickHandler())

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // Without arguments the defaults stay: an empty subjectId and no wrong-question mode.
        arguments?.let {
            subjectId = it.getString("subjectId", "")
            courseName = it.getString("courseName", "")
            wrongQuestion = it.getBoolean("isWrongQuestion", false)
            // The delete controls are shown only in wrong-question mode.
            if (wrongQuestion) {
                tv_deleteWrong.visibility = View.VISIBLE
                iv_deleteWrong.visibility = View.VISIBLE
            } else {
                tv_deleteWrong.visibility = View.GONE
                iv_deleteWrong.visibility = View.GONE
            }
        }
        // Must come before loadQuestions, which clears and fills this list.
        mFragments = ArrayList()
        loadQuestions()
        vQuestion.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Ignores positions that fall outside subjectList.
                if(position < 0 || position > subjectList.size-1) return
                subjectList[position].apply {
                    // Takes collect state, icon and current id from the selected item, and only
                    // then records the position.
                    notCollected = isCollect == false
                    if (this.isCollect==true){
                        iv_collection.setBackgroundResource(R.drawable.icon_collected)
                    }else{
                        iv_collection.setBackgroundResource(R.drawable.icon_hollow_heart)
                    }
                    currentSubjectId = subjectId ?: ""
                }
                currentIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collect_question_sub_list
    }

    inner class ClickHandler : BindingConfig() {

        fun onBackClicked() {
            baseActivity.onBackPressed()
        }

        fun onDeleteWrongClicked() {
            // Returns when no question is shown or when the index no longer fits subjectList.
            if (currentSubjectId.isEmpty()) return
            if (currentIndex !in 0..subjectList.lastIndex) return
            ConfirmDialog3(baseActivity, "确定要删除该错题吗？", object : ConfirmDialog3.ConfirmListener {
                @SuppressLint("SetTextI18n")
                override fun onConfirm() {
                    viewModel.deleteWrongQuestion(fragment.viewLifecycleOwner, baseActivity, currentSubjectId) {
                        // Reads the item at currentIndex once the deletion reply arrives; if it
                        // was finished, both counts drop, so 3/10 becomes 2/9, and otherwise only
                        // the total drops.
                        val currentSubject = subjectList[currentIndex]
                        if (currentSubject.isFinish == true) {
                            finishedCount -= 1
                        }
                        totalCount--
                        tv_answerSheet.text = "$finishedCount/$totalCount"
                        // Leaves the screen once nothing remains; otherwise it moves to the next
                        // question when the item names one, else to the previous one, without
                        // reloading the list.
                        if (totalCount == 0) {
                            baseActivity.onBackPressed()
                        } else {
                            if (!currentSubject.nextSubjectId.isNullOrEmpty()) {
                                // 有下一题
                                showNextQuestion()
                            } else {
                                showPreviousQuestion()
                            }
                        }
                    }
                }

                override fun cancel() {
                }
            }).show()
        }

        fun onGestureHintDismissed() {
            //隐藏手势提示
            SpUtils.putValue("is_first_open_question_bank", false)
            ll_operation_gesture.visibility = View.GONE
        }

        @SuppressLint("SetTextI18n")
        fun onCollectClicked() {
            if (currentSubjectId.isEmpty()) return
            viewModel.collectQuestionOrNot(fragment.viewLifecycleOwner, baseActivity, currentSubjectId) {
                // The branch taken follows notCollected, and each branch's last value becomes the
                // new notCollected.
                notCollected = if(notCollected){
                    iv_collection.setBackgroundResource(R.drawable.icon_collected)
                    ToastUtils.showToast(context,"已收藏")
                    false
                }else{
                    // Uncollecting drops the question from this collected list: the counters
                    // shrink, a single remaining item closes the screen, and otherwise the list is
                    // reloaded.
                    iv_collection.setBackgroundResource(R.drawable.icon_hollow_heart)
                    ToastUtils.showToast(context,"取消收藏")
                    val currentSubject = subjectList[currentIndex]
                    if (currentSubject.isFinish == true) {
                        finishedCount -= 1
                    }
                    totalCount--
                    tv_answerSheet.text = "$finishedCount/$totalCount"
                    if(subjectList.size == 1){
                        baseActivity.onBackPressed()
                    }else{
                        if(currentIndex == subjectList.size-1){
                            loadQuestions()
                        }else{
                            loadQuestions()
                        }
                    }
                    true
                }
                // Each toggle posts on the "collectQuestion" channel and writes the new state into
                // the matching subjectList item, so onPageSelected later shows the right icon.
                LiveEventBus.get<Boolean>("collectQuestion").post(true)
                subjectList.forEach {
                    if(currentSubjectId == it.subjectId){
                        it.isCollect = !notCollected
                    }
                }
            }
        }

        fun onAnswerSheetClicked() {
            // Loads the answer sheet for the whole subject; a null reply returns before any dialog
            // is built or shown.
            viewModel.collectAnswerSheet(fragment.viewLifecycleOwner, baseActivity, subjectId) {
                AnswerSheetDialog(baseActivity).apply {
                    showSheet(courseName,it ?: return@collectAnswerSheet)
                    setListener(object : AnswerSheetDialog.AnswerSheetListener {
                        override fun onItemSelected(subjectId: String, index: Int) {
                            // Finds the pager position for the chosen subjectId by scanning
                            // subjectList; with no match the pager stays where it is.
                            subjectList.forEachIndexed { index, item ->
                                if (subjectId == item.subjectId) {
                                    requireView().findViewById<ViewPager>(R.id.vQuestion).currentItem = index
                                }
                            }
                        }

                        override fun onCleanClick() {
                            ConfirmDialog3(baseActivity, "确定要清除做题记录吗？", object : ConfirmDialog3.ConfirmListener {
                                override fun onConfirm() {
                                    // After the records are cleared, reloads so the pages and the
                                    // counter show the cleared state.
                                    viewModel.clearAnswerSheet(fragment.viewLifecycleOwner, baseActivity, subjectId, "collect") {
                                        loadQuestions()
                                    }
                                }

                                override fun cancel() {
                                }
                            }).show()
                        }
                    })
                }.show()
            }
        }
    }
}
