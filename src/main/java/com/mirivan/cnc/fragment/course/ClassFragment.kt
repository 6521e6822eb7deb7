/*
 * Shows the member's course list in a RecyclerView and keeps it current. Once the view is ready,
 * it loads the courses and the unread-message flag, then subscribes to several LiveEventBus events
 * that reload the list or change the flag. Each load sets ClassViewModel's visibility flags,
 * builds the adapter on the first non-empty result, later swaps its data in place, and may show an
 * update dialog. All navigation goes through the parent MainFragment, so the fragment must be
 * hosted there or the casts throw.
 */
package com.mirivan.cnc.fragment.course

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.util.FormatUtils
import app.core.base.BaseFragment
import app.adapter.MemberCourseAdapter
import app.course.detail.CourseDetailFragment3
import app.feedback.ui.MessageFragment
import app.bridge.AppActionHelper
import app.ui.dialog.UpdateDialog
import com.mirivan.cnc.R
import com.mirivan.cnc.fragment.main.MainFragment
import com.mirivan.cnc.viewmodel.ClassViewModel
import com.mirivan.cnc.viewmodel.ConfigViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.CourseVOList

class ClassFragment : BaseFragment() {

    /**
     * Assigned in onViewInitialized; reading it before then throws because it is lateinit.
     */
    private lateinit var mainFragment: MainFragment
    /**
     * Stays null until the first non-empty load; after that the same adapter is kept and only its
     * list is replaced.
     */
    private var courseAdapter: MemberCourseAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_class

    private val classViewModel: ClassViewModel by viewModels()

    private val configViewModel: ConfigViewModel by viewModels()

    /**
     * CourseCallbacks casts parentFragment when it is constructed, so this fails unless the parent
     * is a MainFragment.
     */
    override fun getBindingConfig(): ViewModelBinding? {
        return ViewModelBinding(classViewModel, CourseCallbacks())
    }

    override fun onViewInitialized(view: View) {
        // Throws ClassCastException under any other parent; the course click handler uses this
        // reference to open detail pages.
        mainFragment = parentFragment as MainFragment

        (this.view?.findViewById<TextView>(R.id.tv_myClass) as TextView).paint.setFakeBoldText(true)
        (this.view?.findViewById<TextView>(R.id.tv_recommendClass) as TextView).paint.setFakeBoldText(true)
        // Uses the default isShowDialog value of true.
        fetchMemberCourses()
        classViewModel.loadUnreadFlag(this, baseActivity) { }
        // Registered with the view lifecycle owner, so this observer follows the view's
        // lifecycle. The unread flag is set to the inverse of the event value.
        LiveEventBus.get("messageRead", Boolean::class.java).observe(viewLifecycleOwner) { hasRead ->
            if (hasRead as Boolean) {
                classViewModel.unreadFlag.value = false
            } else {
                classViewModel.unreadFlag.value = true
            }
        }
        // The purchase, open-time and period events reload whatever value they carry.
        LiveEventBus.get("wxBuy", Boolean::class.java).observe(viewLifecycleOwner) {
            fetchMemberCourses()
        }
        LiveEventBus.get("SelectOpenTime", Boolean::class.java).observe(viewLifecycleOwner) {
            fetchMemberCourses()
        }
        LiveEventBus.get("updatePeriod", Boolean::class.java).observe(viewLifecycleOwner) {
            fetchMemberCourses()
        }
        // The homework and certificate events reload only when the value is true.
        LiveEventBus.get("finishHomeWork", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) {
                fetchMemberCourses()
            }
        }
        LiveEventBus.get("makeCertificate", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it) {
                fetchMemberCourses()
            }
        }
        // These two events also ignore null, and they pass false for isShowDialog, unlike the
        // other reloads.
        LiveEventBus.get("saveMemberChapter", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it != null && it) {
                fetchMemberCourses(false)
            }
        }
        LiveEventBus.get("hadShowUpdateSignDialog", Boolean::class.java).observe(viewLifecycleOwner) {
            if (it != null && it) {
                fetchMemberCourses(false)
            }
        }
    }

    /**
     * In the result callback contentVisible is always set to false. A null or empty dataList sets
     * errorVisible true and loadingVisible false; any other list sets the reverse.
     */
    fun fetchMemberCourses(isShowDialog: Boolean? = true) {
        classViewModel.loadMemberCourses(this, baseActivity, isShowDialog) {
            classViewModel.contentVisible.value = false
            if (it.dataList.isNullOrEmpty()) {
                classViewModel.errorVisible.value = true
                classViewModel.loadingVisible.value = false
            } else {
                classViewModel.errorVisible.value = false
                classViewModel.loadingVisible.value = true
                // On the first non-empty result the adapter is created with a listener. That
                // listener opens CourseDetailFragment3 with the courseId (or an empty string when
                // null), true, and isUpdate (or false when null).
                if (FormatUtils.isNull(courseAdapter)) {
                    courseAdapter = MemberCourseAdapter(
                        R.layout.item_member_course_layout,
                        it.dataList ?: arrayListOf(),
                        object : MemberCourseAdapter.CourseItemClickListener {
                            override fun onCourseSelected(courseVOList: CourseVOList) {
                                mainFragment.startFragment(
                                    CourseDetailFragment3.newInstance(
                                        courseVOList.courseId ?: "", true, courseVOList.isUpdate ?: false
                                    )
                                )
                            }
                        }
                    )
                    (view?.findViewById<RecyclerView>(R.id.rvMemberCourses) as RecyclerView).adapter = courseAdapter
                } else {
                    courseAdapter?.setList(it.dataList ?: arrayListOf())
                    // The adapter is attached again only when the RecyclerView holds a different
                    // one, such as the RecyclerView of a recreated view while courseAdapter
                    // outlives it.
                    val recyclerView = view?.findViewById<RecyclerView>(R.id.rvMemberCourses) as RecyclerView
                    if (recyclerView.adapter !== courseAdapter) {
                        recyclerView.adapter = courseAdapter
                    }
                }
            }
            // Runs after either branch, so the dialog can appear even when the list is empty; its
            // confirm callback does nothing.
            if (it.isShow == true) {
                UpdateDialog(baseActivity, "部分课程内容已更新，学习时请注意", "", object : UpdateDialog.UpdateListener {
                    override fun onConfirm() {

                    }
                }).show()
            }
        }
    }

    /**
     * An inner class, so its methods can reach the outer fragment's configViewModel and
     * baseActivity.
     */
    inner class CourseCallbacks : BindingConfig() {

        /**
         * Evaluated once at construction and held apart from the outer mainFragment field.
         */
        val mainFragment = parentFragment as MainFragment
        fun openDefaultPage() {
            mainFragment.startFragment(MessageFragment.newInstance())
        }

        fun fetchConfigByType() {
            // Requests config type "10" and passes the delivered result to openServiceLink.
            configViewModel.openCustomerService(fragment.viewLifecycleOwner, baseActivity, "10") {
                AppActionHelper.instance.openServiceLink(baseActivity, it)
            }
        }

    }

    companion object {
        /**
         * The arguments bundle is empty, and the fragment reads no arguments.
         */
        fun newInstance(): ClassFragment {
            val args = Bundle()
            val fragment = ClassFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
