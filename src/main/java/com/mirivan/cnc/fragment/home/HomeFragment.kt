/*
 * Builds the home screen: it asks MainViewModel for the home data and, in the callback, fills a
 * banner carousel and five lists, each tap opening another screen through the parent
 * MainFragment's startFragment. onViewInitialized first sets the layout managers and bold
 * headings, then calls getHomeData, then adds a scroll listener, then starts the banner loop. Both
 * QuickActions and onViewInitialized cast parentFragment to MainFragment, so this fragment only
 * works when hosted directly by a MainFragment. The scroll listener hides the top bar once scrollY
 * is strictly greater than the banner height: with a 600px banner, scrollY 600 keeps the bar and
 * 601 hides it.
 */
package com.mirivan.cnc.fragment.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ExamListAdapter
import app.adapter.StudentStyleAdapter
import app.adapter.TrainingCampAdapter
import app.adapter.TrainingCampPeriodAdapter
import app.adapter.TutorAdapter
import app.buycourse.ui.BuyCourseFragment
import app.buycourse.ui.CourseTabFragment
import app.buycourse.ui.HonorStudentsFragment
import app.buycourse.ui.TeacherDetailFragment
import app.buycourse.ui.TeacherGroupFragment
import app.core.base.BaseFragment
import app.course.detail.CourseDetailFragment3
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.ui.webview.WebViewFragment
import app.util.FormatUtils
import app.utils.DensityUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.fragment.main.MainFragment
import com.mirivan.cnc.viewmodel.MainViewModel
import com.mirivan.cnc.weight.BannerView
import com.melbelix.baselib.bean.res.AppIndexKnowledgeLabListBean
import com.melbelix.baselib.bean.res.AppIndexMemberCommentListBean
import com.melbelix.baselib.bean.res.AppIndexMemberLecturerListBean
import com.melbelix.baselib.bean.res.BannerListBean
import com.melbelix.baselib.weiget.CommonTopBarView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import laboratory.ui.LaboratoryListFragment

class HomeFragment : BaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so a new instance is made per HomeFragment and
     * getHomeData runs again each time the view is initialized.
     */
    val viewModel: MainViewModel by viewModels()

    companion object {}

    /**
     * Handed to ViewModelBinding in getBindingConfig so the layout can call these methods; each
     * one pushes a single screen onto the parent MainFragment with no arguments.
     */
    inner class QuickActions : BindingConfig() {
        /**
         * The cast runs when QuickActions is constructed, inside getBindingConfig, so the parent
         * must already be attached as a MainFragment by then or the cast throws.
         */
        val mainFragment = (parentFragment as MainFragment)
        fun openMemberList() {
            mainFragment.startFragment(CourseTabFragment.newInstance())
        }
        fun openCourseList() {
            mainFragment.startFragment(TeacherGroupFragment.newInstance())
        }
        fun openStudyCenter() {
            mainFragment.startFragment(HonorStudentsFragment.newInstance())
        }
        fun openShop() {
            mainFragment.startFragment(LaboratoryListFragment.newInstance())
        }

    }

    /**
     * A new QuickActions, and with it a new parent cast, is created on every call.
     */
    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(
            viewModel,
            QuickActions(),
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }


    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        // Captured by every click handler below, so all navigation from this screen goes through
        // the parent's startFragment rather than this fragment.
        val homeFragment = (parentFragment as MainFragment)

        requireView().findViewById<CommonTopBarView>(R.id.ctb_home).setTitleSize(20f)
        // 设置RecyclerView的布局管理器
        requireView().findViewById<RecyclerView>(R.id.rv_tutorGroup).layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_studentStyle).layoutManager =
            LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false)
        // 这里设置下文字的粗体
        requireView().findViewById<TextView>(R.id.tv_nearClasses).paint.isFakeBoldText = true
        requireView().findViewById<TextView>(R.id.tv_dietClasses).paint.isFakeBoldText = true
        requireView().findViewById<TextView>(R.id.tv_tutorGroup).paint.isFakeBoldText = true
        requireView().findViewById<TextView>(R.id.tv_studentStyle).paint.isFakeBoldText = true
        requireView().findViewById<TextView>(R.id.tv_laboratory).paint.isFakeBoldText = true

        // Everything that depends on the data is bound inside this callback, so the lists stay
        // without adapters until it runs; it calls requireView repeatedly, which throws if the
        // callback arrives after the view is destroyed.
        this.viewModel.getHomeData(this, baseActivity) { data ->
            //这是轮播
            requireView().findViewById<BannerView>(R.id.iv_heard)
                .setBanners(data.bannerList, DensityUtils.getScreenWidth(baseActivity))
            // Taps are routed by the string jumpType: "0" opens a web view with an empty title and
            // jumpUrl, or an empty string when jumpUrl is null; "1" opens course detail with
            // dataId and buyFlag; "2" opens teacher detail with dataId; "4" opens the honor
            // students list. Any other value, and any entity that is not a BannerListBean, does
            // nothing.
            requireView().findViewById<BannerView>(R.id.iv_heard).setBannerClickListener(
                object : BannerView.BannerClickCallback {
                    @SuppressLint("SuspiciousIndentation")
                    override fun onBannerClick(entity: Any) {
                        if (entity is BannerListBean) {
                            when (entity.jumpType) {
                                "0" -> {
                                    homeFragment.startFragment(
                                        WebViewFragment.newInstance(
                                            "",
                                            entity.jumpUrl ?: ""
                                        )
                                    )
                                }

                                "1" -> {
                                    homeFragment.startFragment(
                                        CourseDetailFragment3.newInstance(
                                            entity.dataId,
                                            entity.buyFlag
                                        )
                                    )
                                }

                                // 导师介绍
                                "2" -> {
                                    homeFragment.startFragment(TeacherDetailFragment.newInstance(entity.dataId))
                                }

                                // 精英学员列表
                                "4" -> {
                                    homeFragment.startFragment(HonorStudentsFragment.newInstance())
                                }

                                else -> {

                                }
                            }
                        }


                    }
                })
            // 没有近期课程时隐藏该区域
            if (data.appIndexTrainingCampPeriodList.isNullOrEmpty()) {
                // The heading, its icon and the list are hidden and shown together so no empty
                // section header is left on screen.
                requireView().findViewById<TextView>(R.id.tv_nearClasses).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.iv_nearClasses).visibility = View.GONE
                requireView().findViewById<RecyclerView>(R.id.rv_nearClasses).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.tv_nearClasses).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.iv_nearClasses).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.rv_nearClasses).visibility =
                    View.VISIBLE
            }

            val classAdapter =
                TrainingCampPeriodAdapter(
                    R.layout.activity_course_item,
                    data.appIndexTrainingCampPeriodList
                )
            // The clicked item is taken by position from the same list handed to the adapter. The
            // two must keep the same order and size.
            classAdapter.setOnItemClickListener { adapter, view, position ->
                val item =
                    data.appIndexTrainingCampPeriodList[position]
                // Routing rule shared with the diet list and both click handlers below: when
                // isChoosePeriod is set and false the buy screen opens with the item id; when it
                // is true or not set, course detail opens with the id and buyFlag. Example:
                // isChoosePeriod=false opens BuyCourseFragment(id); isChoosePeriod=true opens
                // CourseDetailFragment3(id, buyFlag).
                val trainingCampId = item.id
                val buyFlag = item.buyFlag
                if (!FormatUtils.isNull(item.isChoosePeriod)) {
                    if (!item.isChoosePeriod!!) {
                        homeFragment.startFragment(BuyCourseFragment.newInstance(item.id))
                        return@setOnItemClickListener
                    }
                }

                homeFragment.startFragment(
                    CourseDetailFragment3.newInstance(
                        trainingCampId,
                        buyFlag
                    )
                )
            }
            requireView().findViewById<RecyclerView>(R.id.rv_nearClasses).adapter = classAdapter


            val dietAdapter =
                TrainingCampAdapter(R.layout.item_diet_class, data.appIndexTrainingCampVOList)
            // Same routing as the recent-class list, again reading the item by position from the
            // captured list, so the two listeners have to be changed together.
            dietAdapter.setOnItemClickListener { adapter, view, position ->
                val item =
                    data.appIndexTrainingCampVOList[position]
                val trainingCampId = item.id
                val buyFlag = item.buyFlag
                if (!FormatUtils.isNull(item.isChoosePeriod)) {
                    if (!item.isChoosePeriod!!) {
                        homeFragment.startFragment(BuyCourseFragment.newInstance(item.id))
                        return@setOnItemClickListener
                    }
                }

                homeFragment.startFragment(
                    CourseDetailFragment3.newInstance(
                        trainingCampId,
                        buyFlag
                    )
                )
            }
            requireView().findViewById<RecyclerView>(R.id.rv_dietClasses).adapter = dietAdapter

            // 设置BaseAdapter和数据列表
            val mBaseAdapter = TutorAdapter(
                R.layout.item_tutor_list,
                data.appIndexMemberLecturerList,
                object : TutorClickHandler(homeFragment) {},
            )
            // Tutor taps go to TutorClickHandler through an anonymous subclass; unlike the lists
            // above, the adapter calls the handler with the bean instead of a position.
            requireView().findViewById<RecyclerView>(R.id.rv_tutorGroup).adapter = mBaseAdapter

            // 设置BaseAdapter和数据列表
            val studentStyleAdapter = StudentStyleAdapter(
                R.layout.item_student_class,
                data.appIndexMemberCommentList,
                object : TrainingCampClickHandler(homeFragment) {},
            )
            // Student comment taps go to TrainingCampClickHandler, which opens the training camp
            // that the comment belongs to rather than the comment itself.
            requireView().findViewById<RecyclerView>(R.id.rv_studentStyle).adapter = studentStyleAdapter

            // 评论列表为空时隐藏
            if (data.appIndexMemberCommentList.isNullOrEmpty()) {
                requireView().findViewById<RecyclerView>(R.id.rv_studentStyle).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_studentStyle).visibility = View.GONE
            } else {
                requireView().findViewById<RecyclerView>(R.id.rv_studentStyle).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_studentStyle).visibility = View.VISIBLE
            }

            //知识实验室列表
            val examListAdapter =
                ExamListAdapter(R.layout.item_exam_question, data.appIndexKnowledgeLabList)
            // Unlike the two training camp lists, the item is read from the adapter's own data and
            // cast to AppIndexKnowledgeLabListBean; a null or empty jumpUrl makes the tap do
            // nothing.
            examListAdapter.setOnItemClickListener { adapter, view, position ->
                val item = adapter.data.get(position) as AppIndexKnowledgeLabListBean
                if (!item.jumpUrl.isNullOrEmpty()) {
                    homeFragment.startFragment(
                        WebViewFragment.newInstance(
                            "",
                            item.jumpUrl
                        )
                    )
                }
            }
            requireView().findViewById<RecyclerView>(R.id.rv_laboratory).adapter = examListAdapter
        }


        //添加滚动监听器
        requireView().findViewById<NestedScrollView>(R.id.nsv_home)
            .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                // 判断滚动位置
                if (scrollY > requireView().findViewById<BannerView>(R.id.iv_heard).height) {
                    // 滚过 Banner，隐藏 TopBar
                    requireView().findViewById<CommonTopBarView>(R.id.ctb_home).visibility = View.GONE
                } else {
                    // 仍在 Banner 区域，显示 TopBar
                    requireView().findViewById<CommonTopBarView>(R.id.ctb_home).visibility = View.VISIBLE
                }
            })

        // Started only after the view is set up, because each step reads the banner through
        // requireView.
        loopVp()
    }

    /**
     * Runs in viewLifecycleOwner's lifecycleScope, so the loop is cancelled when the view is
     * destroyed. The first advance happens at once and then every 3000 ms. Each call starts its
     * own loop, so calling it twice advances the banner twice per interval.
     */
    fun loopVp() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeat(Int.MAX_VALUE) {
                // Reads the current page and sets the next one, for example 3 to 4; this code
                // never wraps the index back to the start.
                requireView().findViewById<BannerView>(R.id.iv_heard).viewPager.currentItem += 1
                delay(3000)
            }
        }
    }

    /**
     * Open so an anonymous subclass can be passed to StudentStyleAdapter. It uses the same
     * isChoosePeriod rule as the list taps, but keyed on the comment's trainingCampId: false opens
     * the buy screen, and true or unset opens course detail with buyFlag.
     */
    open class TrainingCampClickHandler(private val mainFragment: MainFragment) :
        StudentStyleAdapter.StudentStyleListener {

        override fun onStudentStyleSelected(dataBean: AppIndexMemberCommentListBean) {
            if (!FormatUtils.isNull(dataBean.isChoosePeriod)) {
                if (!dataBean.isChoosePeriod!!) {
                    this.mainFragment.startFragment(
                        BuyCourseFragment.newInstance(
                            dataBean.trainingCampId
                        )
                    )
                    return
                }
            }

            this.mainFragment.startFragment(
                CourseDetailFragment3.newInstance(
                    dataBean.trainingCampId,
                    dataBean.buyFlag
                )
            )
        }
    }

    /**
     * For a tutor, isChoosePeriod set and false opens the buy screen with the tutor's id;
     * otherwise teacher detail opens with that same id, so the id serves as a key for both
     * screens.
     */
    open class TutorClickHandler(private val mainFragment: MainFragment) :
        TutorAdapter.TutorClickListener {

        override fun onTutorSelected(tutorGroup: AppIndexMemberLecturerListBean) {
            if (!FormatUtils.isNull(tutorGroup.isChoosePeriod)) {
                if (!tutorGroup.isChoosePeriod!!) {
                    this.mainFragment.startFragment(BuyCourseFragment.newInstance(tutorGroup.id))
                    return
                }
            }

            this.mainFragment.startFragment(TeacherDetailFragment.newInstance(tutorGroup.id))
        }
    }
}
