/*
 * Shows the questions of one subject id as a swipeable pager, one SubjectQuestionFragment per
 * question, with a collect toggle, a finished/total counter and an answer sheet dialog.
 * onViewInitialized reads the arguments, builds the pages through loadSubjects and then installs a
 * page listener. loadSubjects and that listener both keep currentIndex, currentSubjectId and
 * notCollected in step with the visible page. The click handlers in QuestionBankActions act on
 * that shared state: collecting sends currentSubjectId and writes the result back into
 * subjectList, and clearing the answer record runs loadSubjects again.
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
import kotlinx.android.synthetic.main.fragment_question_sub_list.*

class QuestionBankFragment3 : BaseFragment() {

    // Scoped to this fragment and also handed to the binding config, so the layout and the click
    // handlers share one instance.
    private val viewModel by viewModels<QuestionBankViewModel>()

    /**
     * 科目id
     */
    private var subjectId = ""

    /**
     * 科目名称
     */
    private var courseName = ""

    /**
     * 是否是错题本来的
     */
    private var isWrongQuestion = false

    /**
     * 当前题目是否尚未收藏（为 true 时点击收藏按钮执行收藏）
     */
    private var notCollected = true


    /**
     * 页面的集合
     */
    private lateinit var fragments: ArrayList<Fragment>

    /**
     * 科目集合
     */
    private var subjectList: List<SubjectListVO> = ArrayList()

    /**
     * 当前页面的下标
     */
    private var currentIndex = 0

    /**
     * 当前题目的id
     */
    private var currentSubjectId = ""

    /**
     * 完成数目
     */
    private var finishedCount = 0

    /**
     * 总作答数目
     */
    private var totalCount = ""

    companion object {
        /**
         * 传递参数
         */
        fun newInstance(
            subjectId: String,
            courseName: String,
            isWrongQuestion: Boolean
        ): QuestionBankFragment3 {
            // These keys must match the ones read back in onViewInitialized; a mismatch silently
            // falls back to the defaults there.
            val args = Bundle().apply {
                putString("subjectId", subjectId)
                putString("courseName", courseName)
                putBoolean("isWrongQuestion", isWrongQuestion)
            }
            return QuestionBankFragment3().apply {
                arguments = args
            }
        }
    }

    /**
     * 加载题目
     */
    private fun loadSubjects() {
        // The callback replaces fragments and subjectList wholesale, which is what lets the
        // clear-record flow call this again without duplicating pages.
        viewModel.subjectList(viewLifecycleOwner, baseActivity, subjectId) { data ->
            val subjects = data.subjectListVO ?: emptyList()

            fragments.clear()
            subjectList = subjects.toList()

            subjects.forEachIndexed { index, subject ->
                fragments.add(
                    SubjectQuestionFragment.newInstance(
                        subject.subjectId.orEmpty(),
                        isWrongQuestion,
                        subject
                    )
                )
                // The server's subjectId picks the starting page. If nothing matches, currentIndex
                // keeps its earlier value (0 on first load) and is clamped below.
                if (data.subjectId == subject.subjectId) {
                    currentIndex = index
                    currentSubjectId = subject.subjectId ?: ""
                    // While notCollected is true the next tap of the collect button collects the
                    // question. A null isCollect counts as not collected for the icon but leaves
                    // notCollected false.
                    notCollected = subject.isCollect == false
                    if (subject.isCollect == true) {
                        iv_collection.setBackgroundResource(R.mipmap.collect_collected)
                    } else {
                        iv_collection.setBackgroundResource(R.mipmap.collect_not)
                    }
                }
            }
            // With no questions the empty currentSubjectId makes onCollectClicked return before
            // sending anything.
            if (subjectList.isEmpty()) {
                currentIndex = 0
                currentSubjectId = ""
                notCollected = true
                iv_collection.setBackgroundResource(R.mipmap.collect_not)
            } else {
                // Example: a reload that leaves currentIndex at 7 with only 5 questions gives
                // lastIndex 4, so the index becomes 4 and currentSubjectId is taken from that
                // question.
                currentIndex = currentIndex.coerceIn(0, subjectList.lastIndex)
                currentSubjectId = subjectList[currentIndex].subjectId ?: ""
            }

            // The old adapter is refreshed only while it is still the one attached to vQuestion;
            // otherwise a new one is built on childFragmentManager and attached.
            val existingAdapter = pagerAdapter
            if (existingAdapter != null && vQuestion.adapter === existingAdapter) {
                existingAdapter.updateFragments(fragments)
            } else {
                pagerAdapter = FragmentAdapter(childFragmentManager, fragments)
                vQuestion.adapter = pagerAdapter
            }

            // Skipped on an empty list so the pager is not moved to a page that does not exist.
            if (subjectList.isNotEmpty()) {
                vQuestion.currentItem = currentIndex
            }
            tv_questionTitle.text = courseName
            // finishedCount is kept as a number because incrementFinishedCount adds to it, while
            // totalCount stays text because it is only displayed.
            finishedCount = data.finishQty?.toInt() ?: 0
            totalCount = data.totalQty ?: "0"
            tv_answerSheet.text = "${data.finishQty}/${data.totalQty}"
        }
    }

    /**
     * 增加作答 count
     */
    @SuppressLint("SetTextI18n")
    fun incrementFinishedCount() {
        // Counts locally without asking the server, reusing the total from the last load. Example:
        // "3/10" becomes "4/10".
        finishedCount += 1
        tv_answerSheet.text = "$finishedCount/$totalCount"
    }

    fun showNextQuestion() {
        // With an empty list lastIndex is -1, so 0 >= -1 also returns here.
        if (currentIndex >= subjectList.lastIndex) return
        vQuestion.currentItem = currentIndex + 1
    }

    fun showPreviousQuestion() {
        if (currentIndex == 0) return
        vQuestion.currentItem = currentIndex - 1
    }

    // Null until the first load attaches one; loadSubjects compares it with vQuestion.adapter to
    // decide whether to rebuild.
    private var pagerAdapter: FragmentAdapter? = null

    override fun getLayoutId() = R.layout.fragment_question_sub_list

    override fun getBindingConfig() = ViewModelBinding(viewModel, QuestionBankActions())

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // Without arguments the defaults stay, so subjectId is empty and the delete-wrong controls
        // keep their layout visibility.
        arguments?.let { bundle ->
            subjectId = bundle.getString("subjectId", "")
            courseName = bundle.getString("courseName", "")
            isWrongQuestion = bundle.getBoolean("isWrongQuestion", false)
            if (isWrongQuestion) {
                tv_deleteWrong.visibility = View.VISIBLE
                iv_deleteWrong.visibility = View.VISIBLE
            } else {
                tv_deleteWrong.visibility = View.GONE
                iv_deleteWrong.visibility = View.GONE
            }
        }
        // Must run before loadSubjects, which clears and fills this lateinit list.
        fragments = arrayListOf()
        loadSubjects()

        vQuestion.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Guards against positions outside the cached list, for instance while the adapter
                // and subjectList are out of step.
                if (position < 0 || position > subjectList.size - 1) return
                val subject = subjectList[position]
                // Uses the same mapping as loadSubjects: only an explicit false arms the collect
                // action, and anything but true shows the empty icon.
                notCollected = subject.isCollect == false
                if (subject.isCollect == true) {
                    iv_collection.setBackgroundResource(R.mipmap.collect_collected)
                } else {
                    iv_collection.setBackgroundResource(R.mipmap.collect_not)
                }

                currentSubjectId = subject.subjectId ?: ""
                currentIndex = position
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
    }

    inner class QuestionBankActions : BindingConfig() {

        fun onBackClicked() {
            baseActivity.onBackPressed()
        }

        fun hideGestureHint() {
            // Stores false under this key before hiding the gesture overlay.
            SpUtils.putValue("is_first_open_question_bank", false)
            ll_operation_gesture.visibility = View.GONE
        }

        /**
         * 收藏
         */
        fun onCollectClicked() {
            // No current question means no request is sent.
            if (currentSubjectId.isEmpty()) return
            viewModel.collectQuestionOrNot(fragment.viewLifecycleOwner, baseActivity, currentSubjectId) {
                // The icon and the flag are flipped only after the request completes, so a failed
                // request leaves the state unchanged. The flip is based on the local notCollected,
                // not on the server's answer.
                if (notCollected) {
                    iv_collection.setBackgroundResource(R.mipmap.collect_collected)
                    ToastUtils.showToast(context, "已收藏")
                    notCollected = false
                } else {
                    iv_collection.setBackgroundResource(R.mipmap.collect_not)
                    ToastUtils.showToast(context, "取消收藏")
                    notCollected = true
                }

                // 通知收藏状态已变化
                LiveEventBus.get<Boolean>("collectQuestion").post(true)

                //刷新数据
                subjectList.forEach {
                    // Matches by id rather than index, so every cached entry with the current id
                    // gets the new state.
                    if (currentSubjectId == it.subjectId) {
                        // This stores the new state back into the cached subject so that swiping
                        // away and back shows the right icon. After the toggle above, !notCollected
                        // is true exactly when the question is now collected.
                        it.isCollect = !notCollected
                    }
                }
            }
        }

        /**
         * 答题卡
         */
        fun onAnswerSheetClicked() {
            // Requests the sheet for the whole subject, not for currentSubjectId. If the returned
            // list is null, the callback returns before show is reached, so no dialog appears.
            viewModel.answerSheet(
                fragment.viewLifecycleOwner,
                baseActivity,
                subjectId
            ) { dataList ->
                AnswerSheetDialog(baseActivity).also { dialog ->
                    dialog.showSheet(courseName, dataList ?: return@answerSheet)
                    // The listener is set after showSheet; it handles clearing records and jumping
                    // to a chosen question.
                    dialog.setListener(object : AnswerSheetDialog.AnswerSheetListener {
                        override fun onCleanClick() {
                            // 删除记录的点击事件
                            ConfirmDialog3(
                                baseActivity,
                                "确定要清除做题记录吗？",
                                object : ConfirmDialog3.ConfirmListener {
                                    override fun onConfirm() {
                                        // Once the server clears the record, loadSubjects rebuilds
                                        // the pages and resets the counter from the fresh totals.
                                        viewModel.clearAnswerSheet(
                                            fragment.viewLifecycleOwner,
                                            baseActivity,
                                            subjectId,
                                            "normal"
                                        ) {
                                            // 清除记录后重新加载题目
                                            loadSubjects()
                                        }
                                    }

                                    override fun cancel() {}
                                }).show()
                        }

                        // The parameter subjectId shadows the fragment's field, and length is
                        // unused. Setting currentItem fires onPageSelected, which updates
                        // currentIndex and the collect state for the chosen page.
                        override fun onItemSelected(subjectId: String, length: Int) {
                            // 在点击列表的条目时从ViewPager中找到它的位置跳转过去
                            subjectList.forEachIndexed { index, s ->
                                if (subjectId == s.subjectId) {
                                    vQuestion.currentItem = index
                                }
                            }
                        }
                    })
                }.show()
            }
        }


    }
}
