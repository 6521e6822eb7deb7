/*
 * Lets the user pick a start period for the course named by the "id" argument and save that
 * choice. onViewInitialized asks the view model for the course, then fills the title, images,
 * prices and a three-column grid of periods. Picking a period stores its ids in the fragment's
 * fields. ActionHandler's confirmSelection refuses until a period is picked, then passes those ids
 * to savePeriod and opens the course detail screen on success.
 */
package app.buycourse.ui

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import app.bridge.SpUtils
import app.course.detail.BuyCourseFragment.CourseTimeAdapter
import app.course.detail.CourseDetailFragment3
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.utils.ToastUtils
import app.ui.decoration.GridSpacingItemDecoration
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.BuyCourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_select_open_time.*
import java.math.BigDecimal

class BuyCourseFragment : BaseFragment() {


    private val viewModel: BuyCourseViewModel by viewModels()
    /**
     * Guards the two lateinit ids below: it turns true in the same listener call that assigns
     * them, so confirmSelection may read them once it is true.
     */
    private var periodSelected = false
    private lateinit var trainingCampPeriodId: String
    private lateinit var trainingCampIdApi: String
    private lateinit var id: String

    override fun getLayoutId(): Int {
        return R.layout.fragment_select_open_time
    }

    override fun getBindingConfig(): ViewModelBinding {
        return ViewModelBinding(viewModel, ActionHandler())
    }
    override fun onViewInitialized(view: View) {


        // Three columns, matching the span count given to the spacing decoration.
        rv_courseStartTime.layoutManager = GridLayoutManager(baseActivity, 3)
        rv_courseStartTime.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                17,
                false
            )
        )
        arguments?.let { args ->

            id = args.getString("id", "")
            // With a missing or empty "id", nothing is requested, so the screen stays unfilled and
            // no period can ever be picked.
            if (id.isEmpty().not()) {
                // Prices go through setScale(2) with no rounding mode, so they must have at most
                // two decimals (19.9 shows as 19.90). The buy button is enabled only when the
                // period list is neither null nor empty.
                viewModel.choosePeriod(this, baseActivity, id, call = {

                    ctb_SelectOpenTime.setTitle(it.trainingName)
                    ImageLoaders.loadRounded(
                        baseActivity,
                        buildOssFileUrl("${it.imageOssId}"),
                        iv_buyCourseBg
                    )
                    ImageLoaders.loadWithCorners(
                        baseActivity,
                        buildOssFileUrl("${it.imageOssId}"),
                        false,
                        false,
                        false,
                        false,
                        R.drawable.female_seat_num,
                        6,
                        iv_courseHead
                    )

                    tv_underLinePriceCon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //中划线
                    tv_underLinePriceCon.paint.isAntiAlias = true // 抗锯齿
                    tv_price.text = "\uffe5${it.price.setScale(2)}"
                    tv_underLinePriceCon.text = it.underlinedPrice.setScale(2).toString()

                    val courseTimeAdapter =
                        CourseTimeAdapter(it.campPeriodVOList, object :
                            CourseTimeAdapter.OnTimeSelectedListener {
                            override fun onTimeSelected(
                                id: String,
                                trainingCampId: String,
                                price: BigDecimal,
                                underlinedPrice: BigDecimal,
                                courseStartTime: String
                            ) {
                                // Each later pick overwrites the stored ids, so the last selection
                                // wins.
                                periodSelected = true
                                trainingCampPeriodId = id
                                trainingCampIdApi = trainingCampId
                            }
                        })
                    rv_courseStartTime.adapter = courseTimeAdapter

                    tv_buy.isEnabled =it.campPeriodVOList.isNullOrEmpty().not()

                })

            }
        }

    }

    inner class ActionHandler : BindingConfig() {
        fun goBack() {
            baseActivity.onBackPressed()
        }

        /**
         * 仅仅是选择时间，并且存储
         */
        fun confirmSelection() {
            // Returns before any request, because the lateinit ids are assigned only once a period
            // has been picked.
            if (periodSelected.not()) {
                ToastUtils.showToast(baseActivity, "请选择开课时间")
                return
            }
            // A missing member id falls back to the empty string, which is sent unchanged.
            val memberId = SpUtils.getString("user_member_id", "")
            // On failure a toast is shown and the screen closes. On success, true is posted on
            // "SelectOpenTime" before CourseDetailFragment3 opens with the same course id.
            viewModel.savePeriod(
                fragment.viewLifecycleOwner,
                baseActivity,
                trainingCampIdApi,
                trainingCampPeriodId,
                memberId,
                failCall = {
                    ToastUtils.showToast(baseActivity, "训练营已下架")
                    baseActivity.onBackPressed()
                },
                call = {
                    LiveEventBus.get<Boolean>("SelectOpenTime").post(true)
                    startFragment(CourseDetailFragment3.newInstance(id,true))
                }
            )
        }


    }

    companion object {

        /**
         * The id is the only argument and is read back in onViewInitialized under the same "id"
         * key.
         */
        fun newInstance(id: String): BuyCourseFragment {
            val bundle = Bundle().apply {
                putString("id", id)
            }
            return BuyCourseFragment().apply {
                arguments = bundle
            }
        }

    }
}
