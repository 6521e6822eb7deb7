/*
 * Shows a course purchase screen for the training id passed in the arguments: it loads order data,
 * draws images and prices, and lists camp periods in a three-column grid. Tapping a period fills
 * periodId, trainingCampId and priceForApi through the adapter callback, and submitOrder reads
 * those fields. submitOrder asks the view model for WeChat or Alipay payment data, depending on
 * payType. The Alipay result comes back on a worker thread and is posted to payHandler; WeChat
 * success arrives through the "wxBuy" event. Both paths leave the screen, and only an Alipay
 * success sets paid.
 */
package app.course.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.BaseFragment
import app.databinding2.BindingConfig
import app.databinding2.ViewModelBinding
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.utils.LogUtil
import app.utils.ToastUtils
import app.wechat.WeChatHelper
import app.ui.decoration.GridSpacingItemDecoration
import com.alipay.sdk.app.PayTask
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.PayResult
import com.mirivan.cnc.bean.WxPayEntity
import com.mirivan.cnc.viewmodel.BuyCourseViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.res.CampPeriodVOListBean
import com.melbelix.baselib.bean.res.ToOrderBean
import kotlinx.android.synthetic.main.fragment_buy_course.*
import java.math.BigDecimal

class BuyCourseFragment : BaseFragment() {
    /**
     * Assigned only in the toOrder callback, which also sets hasCampPeriods, so submitOrder's
     * first check keeps this from being read before it is set.
     */
    private lateinit var toOrderBean: ToOrderBean
    private val viewModel: BuyCourseViewModel by viewModels()
    /**
     * 10 means WeChat and 20 means Alipay, as set by updatePayTypeView.
     */
    private var payType = 10

    /**
     * Both flags gate submitOrder: hasCampPeriods comes from the loaded list and timeSelected from
     * a tap on a period.
     */
    private var timeSelected = false
    private var hasCampPeriods = false
    private lateinit var trainingId: String
    private var trainingName = ""
    private var periodId = ""
    private var trainingCampId = ""
    /**
     * Set only by onTimeSelected, so submitOrder reads it only after timeSelected is true.
     */
    private lateinit var priceForApi: BigDecimal
    /**
     * Set by payHandler on Alipay status 9000 and read when back is pressed.
     */
    private var paid = false


    companion object Factory {
        /**
         * The id is stored under "training_id", the key onViewInitialized reads back.
         */
        fun newInstance(id: String): BuyCourseFragment {
            val fragment = BuyCourseFragment()
            val bundle = Bundle()
            bundle.putString("training_id", id)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * When an Alipay payment succeeded, result code 1000 with no data is reported before the base
     * class decides how back is handled.
     */
    override fun isBackInterceptEnabled(): Boolean {
        if (paid) {
            setFragmentResult(1000, null)
        }
        return super.isBackInterceptEnabled()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewInitialized(view: View) {
        arguments?.let {
            // A missing key yields an empty id, which is still sent to toOrder.
            trainingId = it.getString("training_id", "")
        }
        ctb_buyCourse.setBackClickHandler {
            baseActivity.onBackPressed()
        }
        tv_courseName.paint.isFakeBoldText = true
        WeChatHelper.initApi(baseActivity)

        rv_courseStartTime.layoutManager = GridLayoutManager(baseActivity, 3)
        rv_courseStartTime.addItemDecoration(GridSpacingItemDecoration(3, 17, false))
        // Everything in this callback depends on the order data, so the prices and the period list
        // appear only after it returns.
        viewModel.toOrder(fragment.viewLifecycleOwner, baseActivity, trainingId) {
            this.toOrderBean = it
            trainingName = it.trainingName
            ctb_buyCourse.setTitle(trainingName)
            ImageLoaders.loadRounded(baseActivity,
                buildOssFileUrl(it.imageOssId.toString()),
                iv_buyCourseBg)
            ImageLoaders.loadWithCorners(baseActivity,
                buildOssFileUrl(it.imageOssId.toString()),
                false,
                false,
                false,
                false,
                R.drawable.els_bg_course_card,
                6,
                iv_courseHead)
            // Assigning flags replaces every paint flag, including anti-aliasing, so anti-aliasing
            // is switched on again on the next line.
            tv_underLinePriceCon.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            tv_underLinePriceCon.paint.isAntiAlias = true
            // setScale(2) without a rounding mode only pads, so 99.5 shows as 99.50, and the price
            // must have at most two decimals.
            tv_price.text = "￥${it.price.setScale(2)}"
            // The total starts at the course price and is replaced by the chosen period's price in
            // onTimeSelected.
            tv_price2.text = "合计：￥${it.price.setScale(2)}"
            tv_underLinePriceCon.text = "${it.underlinedPrice.setScale(2)}"
            rv_courseStartTime.adapter = CourseTimeAdapter(it.campPeriodVOList,
                object : CourseTimeAdapter.OnTimeSelectedListener {
                    override fun onTimeSelected(
                        id: String, trainingCampId: String,
                        price: BigDecimal, underlinedPrice: BigDecimal,
                        courseStartTime: String,
                    ) {
                        // Records the choice that submitOrder checks and sends to the payment
                        // calls.
                        timeSelected = true
                        periodId = id
                        this@BuyCourseFragment.trainingCampId = trainingCampId
                        priceForApi = price
                        tv_price2.text = "合计：￥${priceForApi.setScale(2)}"
                    }
                })
            val list = it.campPeriodVOList
            // A null or empty period list leaves hasCampPeriods false, so submitOrder stops with
            // the no-camp-period toast.
            hasCampPeriods = if (list == null || list.isEmpty()) {
                false
            } else {
                true
            }
        }
        // WeChat is preselected, which matches payType's initial value of 10.
        updatePayTypeView(1)
        // A true value on "wxBuy" leaves the screen; paid stays false on this path, so no result
        // 1000 is set.
        LiveEventBus.get("wxBuy", Boolean::class.java).observe(this.viewLifecycleOwner) {
            if (it == true) {
                baseActivity.onBackPressed()
            }
        }

    }

    /**
     * PayActions supplies the methods the layout binding can call.
     */
    override fun getBindingConfig(): ViewModelBinding = ViewModelBinding(
        viewModel,
        PayActions()
    )


    override fun getLayoutId(): Int = R.layout.fragment_buy_course

    inner class PayActions : BindingConfig() {
        /**
         * Checks run in order: a period list must exist, then a period must be chosen, and only
         * then is a payment request made.
         */
        fun submitOrder() {

            if (!hasCampPeriods) {
                ToastUtils.showToast(baseActivity, "暂无最新营期，请静候开营")
                return
            }

            if (!timeSelected) {
                ToastUtils.showToast(baseActivity, "请选择开课时间")
                return
            }

            // For Alipay, the view model returns an order string that payAlipay hands to the SDK.
            if (payType == 20) {
                viewModel.aloPay(fragment.viewLifecycleOwner,
                    baseActivity,
                    periodId,
                    trainingId,
                    toOrderBean,
                    priceForApi.setScale(2)) {
                    payAlipay(it, baseActivity)
                }
            } else {
                viewModel.wxPay(fragment.viewLifecycleOwner,
                    baseActivity,
                    periodId,
                    trainingId,
                    toOrderBean,
                    priceForApi.setScale(2)) {
                    // Copies the view model's prepay fields into the entity that WeChatHelper.pay
                    // takes, with orderid left empty.
                    val wxPayReq = WxPayEntity()
                    wxPayReq.prepay_id = it.prepayid
                    wxPayReq.orderid = ""
                    wxPayReq.noncestr = it.noncestr
                    wxPayReq.timestamp = it.timestamp
                    wxPayReq.sign = it.sign
                    wxPayReq.packageName = it.packa

                    WeChatHelper.pay(wxPayReq, baseActivity)
                }
            }
        }

        fun selectWechat() {
            updatePayTypeView(1)
        }

        fun selectAlipay() {
            updatePayTypeView(2)
        }
    }

    /**
     * Type 1 selects WeChat and sets payType to 10; any other value selects Alipay and sets 20.
     */
    private fun updatePayTypeView(type: Int) {
        if (type == 1) {
            wx_iv.isSelected = true
            zfb_iv.isSelected = false
            payType = 10
        } else {
            wx_iv.isSelected = false
            zfb_iv.isSelected = true
            payType = 20
        }
    }

    @SuppressLint("HandlerLeak")
    private val payHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Only messages whose what equals payStatusPending are handled, and payAlipay sends
            // exactly those.
            if (msg.what == viewModel.payStatusPending) {
                // The payV2 result map is wrapped in PayResult to read its status and result
                // fields.
                val map = msg.obj as Map<String?, String?>
                val payResult = PayResult(map)
                val resultInfo = payResult.result
                val resultStatus = payResult.resultStatus
                LogUtil.logDebug("alipay", resultStatus)
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // paid is set before onBackPressed so that isBackInterceptEnabled already sees
                    // it and reports 1000.
                    paid = true
                    baseActivity.onBackPressed()
                    LogUtil.logDebug("alipay", "支付成功")
                } else {
                    LogUtil.logDebug("alipay", "支付失败")
                    // 判断resultStatus 为非9000则代表可能支付失败
                }
            }
        }
    }


    /**
     * 调用支付
     *
     * @param orderInfo
     * 订单信息
     * @param context
     * Activity
     */
    fun payAlipay(orderInfo: String, context: Activity) {
        // payV2 blocks until the SDK returns, so it runs on a new thread, and the result is passed
        // to payHandler instead of touching views here.
        val payRunnable = Runnable {
            // 构造PayTask 对象
            val alipay = PayTask(context)
            try {
                // 调用支付接口，获取支付结果
                val result = alipay.payV2(orderInfo, true)
                Log.i("msp", result.toString())
                val msg = Message()
                msg.what = viewModel.payStatusPending
                msg.obj = result
                payHandler.sendMessage(msg)
            } catch (e: Exception) {
                e.printStackTrace()
                // On an exception nothing is posted, so the screen stays open and paid remains
                // false.
                LogUtil.logDebug("alires", Unit.toString())
            }
        }
        // 异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Shows the camp periods as selectable start dates, highlights one at a time and reports the
     * tapped period's ids and prices to the listener.
     */
    class CourseTimeAdapter(
        private val items: List<CampPeriodVOListBean>,
        private val listener: OnTimeSelectedListener,
    ) : RecyclerView.Adapter<CourseTimeAdapter.TimeViewHolder>() {

        interface OnTimeSelectedListener {
            fun onTimeSelected(
                currentPeriodId: String,
                trainingCampId: String,
                price: BigDecimal,
                originalPrice: BigDecimal,
                startDate: String,
            )
        }

        /**
         * -1 means nothing is chosen yet, so every row starts with the normal background.
         */
        private var selectedPosition = -1

        class TimeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var timeView: TextView = itemView.findViewById<View>(R.id.tv_startDate) as TextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_course_start_time, parent, false)
            return TimeViewHolder(view)
        }

        override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
            val item = items[position]
            val id = item.id
            val stringPrice = item.price

            holder.timeView.text = item.courseStartTime

            // Only the row at selectedPosition gets the selected background and white text.
            if (position == selectedPosition) {
                holder.timeView.setBackgroundResource(R.drawable.els_bg_time_selected)
                holder.timeView.setTextColor(Color.parseColor("#ffffff"))

            } else {
                holder.timeView.setBackgroundResource(R.drawable.els_bg_time_normal)
                holder.timeView.setTextColor(Color.parseColor("#242424"))
            }

            // Tapping row 2 after row 0 sets selectedPosition to 2, reports row 2's data, and then
            // a full rebind repaints row 0 as normal and row 2 as selected.
            holder.timeView.setOnClickListener { view ->
                selectedPosition = holder.adapterPosition
                listener.onTimeSelected(
                    item.id,
                    item.trainingCampId,
                    item.price,
                    item.underlinedPrice,
                    item.courseStartTime)
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int = items.size
    }

}
