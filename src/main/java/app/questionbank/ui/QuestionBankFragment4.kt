/*
 * Shows one subject's wrong questions as pages in a ViewPager, with one QuestionDetailFragment2
 * per SubjectListVO, and keeps a toolbar in step with the selected page: a collection icon, a
 * finished/total counter and a delete button. onViewInitialized reads the arguments and calls
 * loadSubjects, which fetches the list through QuestionBankViewModel and rebuilds the pages. The
 * page listener and loadSubjects both write the shared currentIndex, currentSubjectId and
 * notCollected fields. QuestionActionHandler acts on those fields for delete, collect,
 * answer-sheet and hint actions. Deleting a question or clearing the answer sheet calls
 * loadSubjects again to rebuild the pages.
 */
package app.questionbank.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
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

class QuestionBankFragment4 : BaseFragment() {

    companion object QuestionBankFragmentFactory {
        /**
         * Stores the three values in the arguments bundle under the same keys that
         * onViewInitialized reads back, so the keys in both places must stay identical.
         */
        fun newInstance(
            subjectId: String,
            courseName: String,
            isWrongQuestion: Boolean,
        ): QuestionBankFragment4 {
            val fragment = QuestionBankFragment4()
            val args = Bundle()
            args.putString("subjectId", subjectId)
            args.putString("courseName", courseName)
            args.putBoolean("isWrongQuestion", isWrongQuestion)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * viewModels() scopes the view model to this fragment, so it survives configuration changes
     * but not the fragment's removal.
     */
    private val viewModel: QuestionBankViewModel by viewModels()
    private var isWrongQuestion: Boolean = false

    /**
     * Holds the page fragments in the same order as subjectList, so page i shows subjectList[i].
     * It is lateinit and must be assigned before loadSubjects runs, because the load callback
     * clears and refills it.
     */
    private lateinit var mFragments: ArrayList<Fragment>
    /**
     * Index of the shown page in subjectList. The page listener and loadSubjects write it;
     * navigation and delete read it.
     */
    private var currentIndex = 0
    /**
     * finishedCount and totalCount back the "finished/total" label. They start from the server
     * totals and are then adjusted locally between reloads.
     */
    private var finishedCount = 0
    private var totalCount = 0
    private var adapter: FragmentAdapter? = null
    private var subjectId: String = ""
    private var courseName: String = ""
    /**
     * True while the shown question is not collected. toggleCollect reads it to decide which way
     * the state flipped.
     */
    private var notCollected = true
    private var subjectList: List<SubjectListVO> = ArrayList()
    /**
     * An empty value means no question is selected, and the delete and collect actions then return
     * without doing anything.
     */
    private var currentSubjectId = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_wrong_question_sub_list
    }

    /**
     * Hands the view model and the action handler to the layout binding, so views can call the
     * handler's methods.
     */
    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel, QuestionActionHandler())
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {

        // Without arguments the defaults stay in place, and the visibility of the delete-wrong
        // controls is left as the layout declares it.
        arguments?.let {
            subjectId = it.getString("subjectId", "")
            courseName = it.getString("courseName", "")
            isWrongQuestion = it.getBoolean("isWrongQuestion", false)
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

        // Created before loadSubjects, whose callback fills it.
        mFragments = ArrayList()
        loadSubjects()

        requireView().findViewById<ViewPager>(R.id.vQuestion)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Ignores positions outside subjectList, for example a selection event that
                    // arrives while the pager holds pages the list no longer has.
                    if (position < 0 || position > subjectList.size - 1) return
                    val questionBean = subjectList[position]
                    // isCollect is a nullable Boolean, so it is compared against the literals true
                    // and false.
                    notCollected = questionBean.isCollect == false
                    if (questionBean.isCollect == true) {
                        // collected icon
                        requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                            .setBackgroundResource(R.drawable.icon_collected)
                    } else {
                        // not collected icon
                        requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                            .setBackgroundResource(R.drawable.icon_hollow_heart)
                    }
                    currentSubjectId = questionBean.subjectId ?: ""
                    currentIndex = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    /**
     * Loads the list for subjectId. The response's own subjectId picks the starting page: if it
     * matches the third item, currentIndex becomes 2 and page 2 is selected.
     */
    private fun loadSubjects() {
        viewModel.wrongListByQuestionId(viewLifecycleOwner, baseActivity, subjectId) {
            val subjectListVO = it.wrongSubjectListVO ?: emptyList()
            // Clearing first stops repeated loads, such as the ones after a delete or a clear,
            // from appending duplicate pages.
            mFragments.clear()
            subjectList = subjectListVO.toMutableList()
            subjectListVO.forEachIndexed { index, s ->
                val id = s.subjectId ?: ""
                mFragments.add(QuestionDetailFragment2.newInstance(id, isWrongQuestion, s))
                // When no item matches, currentIndex keeps its previous value, and the clamp
                // further down keeps that value in range.
                if (it.subjectId == s.subjectId) {
                    currentIndex = index
                    currentSubjectId = s.subjectId ?: ""
                    notCollected = s.isCollect == false
                    if (s.isCollect == true) {
                        requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                            .setBackgroundResource(R.drawable.icon_collected)
                    } else {
                        requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                            .setBackgroundResource(R.drawable.icon_hollow_heart)
                    }
                }
            }

            if (subjectList.isEmpty()) {
                currentIndex = 0
                currentSubjectId = ""
                notCollected = true
                requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                    .setBackgroundResource(R.drawable.icon_hollow_heart)
            } else {
                // Clamps a stale index into range. For example, an index of 4 after a delete that
                // leaves 4 items, so lastIndex is 3, becomes 3. The id is then re-read from the
                // list because the matched id may be gone.
                currentIndex = currentIndex.coerceIn(0, subjectList.lastIndex)
                currentSubjectId = subjectList[currentIndex].subjectId ?: ""
            }


            // Reuses the adapter only while it is still attached to this pager. Otherwise it
            // builds a new one on childFragmentManager, so the pages belong to this fragment.
            if (adapter != null && requireView().findViewById<ViewPager>(R.id.vQuestion).adapter === adapter) {
                adapter?.updateFragments(mFragments)
            } else {
                adapter = FragmentAdapter(childFragmentManager, mFragments)
                requireView().findViewById<ViewPager>(R.id.vQuestion).adapter = adapter
            }

            if (subjectList.isNotEmpty()) {
                requireView().findViewById<ViewPager>(R.id.vQuestion)
                    .setCurrentItem(currentIndex)
            }

            requireView().findViewById<TextView>(R.id.tv_questionTitle).text = courseName
            // A null quantity counts as 0 in the local counters.
            finishedCount = it.finishQty?.toInt() ?: 0
            totalCount = it.totalQty?.toInt() ?: 0
            requireView().findViewById<TextView>(R.id.tv_answerSheet).text =
                "${it.finishQty}/${it.totalQty}"
        }
    }

    /**
     * Raises the finished count and redraws the label without refetching. totalCount stays the
     * same.
     */
    @SuppressLint("SetTextI18n")
    fun incrementFinishedCount() {
        finishedCount++
        requireView().findViewById<TextView>(R.id.tv_answerSheet).text =
            "${finishedCount}/${totalCount}"
    }

    /**
     * Stops on the last page. On an empty list lastIndex is -1, so 0 >= -1 and the method returns.
     * Setting the page fires onPageSelected, which updates currentIndex.
     */
    fun nextQuestion() {
        if (currentIndex >= subjectList.lastIndex) return
        requireView().findViewById<ViewPager>(R.id.vQuestion).currentItem = currentIndex + 1
    }

    /**
     * Stops on the first page. Otherwise it moves back one page, which fires onPageSelected in the
     * same way as nextQuestion.
     */
    fun previousQuestion() {
        if (currentIndex == 0) return
        requireView().findViewById<ViewPager>(R.id.vQuestion).currentItem = currentIndex - 1
    }

    inner class QuestionActionHandler : BindingConfig() {

        fun goBack() = baseActivity.onBackPressed()

        /**
         * Asks for confirmation, deletes the current question on the server, then adjusts the
         * counters locally. The finished count drops only if the removed question was finished, so
         * 3/10 becomes 2/9 when a finished question is removed.
         */
        fun confirmDeleteWrong() {
            if (currentSubjectId.isEmpty()) return
            if (currentIndex !in subjectList.indices) return

            ConfirmDialog3(baseActivity, "确定要删除该错题吗？", object : ConfirmDialog3.ConfirmListener {
                @SuppressLint("SetTextI18n")
                override fun onConfirm() {
                    viewModel.deleteWrongQuestion(fragment.viewLifecycleOwner, baseActivity, currentSubjectId) {
                        val removedWasFinished =
                            subjectList[currentIndex].isFinish == true
                        if (removedWasFinished) finishedCount--
                        totalCount--
                        requireView().findViewById<TextView>(R.id.tv_answerSheet).text =
                            "${finishedCount}/${totalCount}"
                        // With no questions left the screen closes. Otherwise the list is
                        // reloaded, and loadSubjects clamps the index to the shorter list.
                        if (totalCount == 0) {
                            baseActivity.onBackPressed()
                        } else {
                            if (currentIndex == subjectList.size - 1) {
                                loadSubjects()
                            } else {
                                loadSubjects()
                            }
                        }
                    }
                }

                override fun cancel() {}
            }).show()
        }

        fun hideGestureHint() {
            // Saves a false value under this key and hides the gesture overlay.
            SpUtils.putValue("is_first_open_question_bank", false)
            requireView().findViewById<LinearLayoutCompat>(R.id.ll_operation_gesture).visibility =
                View.GONE
        }

        // 收藏(取消收藏)
        fun toggleCollect() {
            if (currentSubjectId.isEmpty()) return
            viewModel.collectQuestionOrNot(fragment.viewLifecycleOwner, baseActivity, currentSubjectId) {
                if (notCollected) {
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                        .setBackgroundResource(R.drawable.icon_collected)
                    ToastUtils.showToast(context, "已收藏")
                    notCollected = false
                } else {
                    requireView().findViewById<ImageFilterView>(R.id.iv_collection)
                        .setBackgroundResource(R.drawable.icon_hollow_heart)
                    ToastUtils.showToast(context, "取消收藏")
                    notCollected = true
                }
                // Posts true on the "collectQuestion" channel for any LiveEventBus observers.
                LiveEventBus.get<Boolean>("collectQuestion").post(true)
                // Writes the new state back into the list entry, so returning to this page through
                // onPageSelected shows the right icon.
                subjectList.forEach {
                    if (currentSubjectId == it.subjectId) {
                        it.isCollect = !notCollected
                    }
                }
            }
        }

        //答题卡
        fun showAnswerSheet() {
            // Fetches the answer sheet for the subject. A null result returns from the callback
            // before showSheet and show(), so no dialog appears.
            viewModel.wrongAnswerSheet(fragment.viewLifecycleOwner, baseActivity, subjectId) {
                AnswerSheetDialog(baseActivity).apply {
                    showSheet(courseName, it ?: return@wrongAnswerSheet)
                    setListener(object : AnswerSheetDialog.AnswerSheetListener {
                        // Matches by subjectId instead of the given position. This parameter hides
                        // the fragment's subjectId field, which is why the clear call below
                        // qualifies it with this@QuestionBankFragment4.
                        override fun onItemSelected(subjectId: String, position: Int) {
                            subjectList.forEachIndexed { index, s ->
                                if (subjectId == s.subjectId) {
                                    requireView().findViewById<ViewPager>(R.id.vQuestion)
                                        .currentItem = index
                                }
                            }
                        }

                        override fun onCleanClick() {

                           ConfirmDialog3(baseActivity, "确定要清除做题记录吗？", object : ConfirmDialog3.ConfirmListener {
                               override fun onConfirm() {
                                   // Clears the answer records for the subject with the "wrong"
                                   // type, then reloads so the pages reflect the cleared state.
                                   viewModel.clearAnswerSheet(fragment.viewLifecycleOwner, baseActivity, this@QuestionBankFragment4.subjectId, "wrong") {
                                       loadSubjects()
                                   }
                               }

                               override fun cancel() {}
                           }).show()
                        }
                    })

                    show()
                }
            }
        }
    }

}
