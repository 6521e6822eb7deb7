/*
 * Lets the user move a training camp booking to another period and give a reason for the change.
 * onViewInitialized reads the course and period ids from the arguments and loads the camp detail
 * through MineViewModel. When the detail arrives, it fills a start-time grid and a reason list,
 * and their click callbacks write the fragment's selection fields and checked flags.
 * ChangeCourseActions.submit reads those fields and goes on only when both flags are set. After
 * the user confirms, it sends the update, posts an updatePeriod event and opens
 * CourseFinishFragment.
 */
package app.buycourse.ui

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.detail.BuyCourseFragment.CourseTimeAdapter
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.ui.decoration.GridSpacingItemDecoration
import app.ui.dialog.ConfirmDialog
import app.utils.DensityUtils
import app.utils.ToastUtils
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.MineViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.weiget.CommonTopBarView
import java.math.BigDecimal

class ChangeCourseFragment : BaseFragment() {
    private val viewModel: MineViewModel by viewModels()
    /**
     * Set to true by the time and reason callbacks, and nothing here sets them back to false.
     * submit stops with a toast until both are true.
     */
    private var dateChecked = false
    private var reasonChecked = false

    /**
     * Replaced by the loaded reason list when one is present. The reason adapter is built on this
     * same list object.
     */
    private var reasons: MutableList<String> = mutableListOf()
    private var selectedReason = ""
    /**
     * These are assigned only from the arguments bundle in onViewInitialized, so the fragment
     * expects its arguments to be set before it is shown.
     */
    private lateinit var trainingCampPeriodId: String
    private lateinit var courseId: String
    /**
     * The period id and start time chosen in the time grid. The id is sent to updatePeriod, and
     * the start time is handed to CourseFinishFragment.
     */
    private var selectedPeriodId = ""
    private var selectedStartTime = ""

    override fun getLayoutId() = R.layout.fragment_change_course_detail

    override fun getBindingConfig() = ViewModelBinding(viewModel, ChangeCourseActions())

    override fun onViewInitialized(view: View) {

        arguments?.let {
            with(it) {
                courseId = getString("id", "")
                trainingCampPeriodId = getString("trainingCampPeriodId", "")
            }
        }

        requireView().findViewById<CommonTopBarView>(R.id.ctb_changeCourseDetail).setBackClickHandler {
            baseActivity.onBackPressed()
        }

        // Lays the start times out in three columns, and GridSpacingItemDecoration spaces the
        // cells.
        requireView().findViewById<RecyclerView>(R.id.rv_courseStartTime).layoutManager = GridLayoutManager(baseActivity, 3)
        requireView().findViewById<RecyclerView>(R.id.rv_courseStartTime).addItemDecoration(GridSpacingItemDecoration(3, 17, false))

        // Both adapters are created only inside this callback. Until the detail loads, the grids
        // stay empty and neither checked flag can become true.
        viewModel.loadTrainingCamp(this, baseActivity, courseId) { trainingCampDetailResp ->
            val url = buildOssFileUrl(trainingCampDetailResp.imageOssId.toString())
            ImageLoaders.loadRounded(baseActivity, url, requireView().findViewById<ImageView>(R.id.iv_buyCourseBg))

            val adapter = CourseTimeAdapter(trainingCampDetailResp.campPeriodVOList, object : CourseTimeAdapter.OnTimeSelectedListener {
                // Of the selection, only the period id and start time are kept. The price
                // arguments are not used.
                override fun onTimeSelected(id: String, trainingCampId: String, price: BigDecimal, underlinedPrice: BigDecimal, courseStartTime: String) {
                    dateChecked = true

                    selectedPeriodId = id
                    selectedStartTime = courseStartTime
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rv_courseStartTime).adapter = adapter

            trainingCampDetailResp.reasonList?.let {
                // When reasonList is null the empty default list is kept.
                reasons = it
            }

            val adapterReason = ReasonAdapter(reasons, object : ReasonAdapter.ReasonClickListener {
                override fun onReasonClick(reason: String) {
                    reasonChecked = true

                    val editText = requireView().findViewById<EditText>(R.id.et_otherReason)
                    // Picking the 其他 entry shows the free-text reason field, and any other reason
                    // hides it.
                    if (reason == "其他") editText.visibility = View.VISIBLE
                    else editText.visibility = View.GONE

                    selectedReason = reason
                }
            })
            requireView().findViewById<RecyclerView>(R.id.rv_reason).adapter = adapterReason
        }

        // When the content scrolls past 65dp, the top bar becomes visible.
        requireView().findViewById<NestedScrollView>(R.id.nsl).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(nestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY)
        })
    }

    private fun onScrollChanged(
        nestedScrollView: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Worked example at a density of 3: 65dp is 195px, so scrollY 200 shows the bar and
        // scrollY 150 hides it.
        if (scrollY > DensityUtils.dp2px(baseActivity, 65f)) {
            requireView().findViewById<CommonTopBarView>(R.id.ctb_changeCourseDetail).visibility = View.VISIBLE
        } else {
            requireView().findViewById<CommonTopBarView>(R.id.ctb_changeCourseDetail).visibility = View.GONE
        }
    }

    /**
     * These handlers are given to the layout through ViewModelBinding in getBindingConfig.
     */
    inner class ChangeCourseActions : BindingConfig() {
        fun goBack() {
            baseActivity.onBackPressed()
        }

        fun submit() {
            // The checks run in order, so a missing date is reported before a missing reason and
            // each tap shows at most one toast.
            if (!dateChecked) ToastUtils.showToast(baseActivity, "请选择调整后的日期")
            else if (!reasonChecked) ToastUtils.showToast(baseActivity, "请选择调课原因")
            else {
                val confirmDialog = ConfirmDialog(baseActivity, object : ConfirmDialog.ConfirmListener {
                    override fun onConfirm() {
                        val etReason = requireView().findViewById<EditText>(R.id.et_otherReason)
                        var reason = ""
                        // Trimmed text from the free-text field wins when it is not blank;
                        // otherwise the tapped reason label is sent. For example, typing "  later
                        // " sends "later".
                        reason = if (etReason.text.toString().trim().isEmpty()) selectedReason
                        else etReason.text.toString().trim()

                        // On success, the event is posted first, then the chosen start time and
                        // camp name are handed to CourseFinishFragment, and only then is that
                        // screen started.
                        viewModel.updatePeriod(fragment.viewLifecycleOwner, baseActivity, trainingCampPeriodId, selectedPeriodId, reason) {
                            LiveEventBus.get<Boolean>("updatePeriod").post(true)

                            CourseFinishFragment.setCourseInfo(
                                selectedStartTime,
                                viewModel.getTrainingCamp().value?.trainingName ?: ""
                            )
                            startFragment(CourseFinishFragment.newInstance())
                        }
                    }

                    override fun cancel() {}
                })
                confirmDialog.show()
            }
        }
    }

    /**
     * Shows the reasons as a single-choice list. A tap records the row, tells the listener, and
     * redraws every row so that only that row is highlighted.
     */
    class ReasonAdapter(private val items: MutableList<String>, private val tagItemLisner: ReasonClickListener)
        : RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder>() {

        /**
         * A value of -1 means nothing is selected yet, so every row starts with the grey style.
         */
        private var selectedPosition = -1

        // 声明接口
        interface ReasonClickListener {
            fun onReasonClick(reason: String)
        }

        // ViewHolder
        class ReasonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val reasonText: TextView = itemView.findViewById(R.id.tv_reason)
        }

        // 创建ViewHolder
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReasonViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_course_reason, parent, false)
            return ReasonViewHolder(view)
        }

        // 绑定数据
        override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
            holder.reasonText.text = items[position]

            // 根据选中状态设置背景
            if (position == selectedPosition) {
                holder.reasonText.setBackgroundResource(R.drawable.shape_dialog_confirm)
                holder.reasonText.setTextColor(Color.parseColor("#ffffff"))
            } else {
                holder.reasonText.setBackgroundResource(R.drawable.shape_gray)
                holder.reasonText.setTextColor(Color.parseColor("#242424"))
            }

            holder.reasonText.setOnClickListener {
                // Stores the tapped row's current adapter position before the full rebind, so the
                // old highlight is cleared and the new one is drawn.
                selectedPosition = holder.adapterPosition
                tagItemLisner.onReasonClick(items[position])

                notifyDataSetChanged()
            }
        }

        // 返回数据项个数
        override fun getItemCount(): Int  = items.size
    }

    companion object
}
