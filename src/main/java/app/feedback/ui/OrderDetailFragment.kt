/*
 * Shows one order's details: it reads the order id from the arguments, asks OrderViewModel to load
 * that order, and fills the views in the result callback. Status "30" takes the refund layout,
 * which reads the first item and the first refund record. Any other status takes the paid layout
 * and stores paidAmount. The invoice button opens InvoiceFragment with the displayed order code
 * and paidAmount, and a true "saveInvoiceSuccess" event reloads the screen so the invoice state
 * refreshes.
 */
package app.feedback.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.base.BaseFragment
import app.databinding2.ViewModelBinding
import app.image2.ImageLoaders
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.android.synthetic.main.fragment_order_detail.*

class OrderDetailFragment : BaseFragment() {

    companion object {
        const val ARG_ORDER_ID = "order_id"
        /**
         * The id stored here under ARG_ORDER_ID is the one onViewInitialized reads back.
         */
        fun newInstance(orderId: String) = OrderDetailFragment().apply {
            arguments = Bundle().apply { putString(ARG_ORDER_ID, orderId) }
        }
    }

    private val viewModel: OrderViewModel by viewModels()

    // Assigned only when arguments exist, and loadOrderDetail reads it, so it must be set before
    // the first load.
    private lateinit var orderId: String

    override fun getLayoutId(): Int = R.layout.fragment_order_detail

    override fun getBindingConfig(): ViewModelBinding =
        ViewModelBinding(viewModel)

    override fun onViewInitialized(view: View) {
        // If the key is missing, the empty-string default is used rather than null.
        arguments?.let { orderId = it.getString(ARG_ORDER_ID, "") }

        ctb_orderDetail.apply {
            setBackClickHandler { baseActivity.onBackPressed() }
        }

        tv_buyState.paint.isFakeBoldText = true
        tv_recommendClassName.paint.isFakeBoldText = true
        tv_shiFuPrice.paint.isFakeBoldText = true

        loadOrderDetail()
        tv_ApplyForInvoicing.setOnClickListener {
            startFragment(InvoiceFragment
                .newInstance(tv_orderIdCon.text.toString(),paidAmount))
        }
        // The observer is tied to this fragment's lifecycle, and only a true value triggers a
        // reload.
        LiveEventBus.get("saveInvoiceSuccess", Boolean::class.java).observe(this) {
            if (it){
                loadOrderDetail()
            }
        }

    }
    // Stays empty until a non-refund order has loaded; the invoice click passes whatever value it
    // holds at that moment.
    private var paidAmount = ""
    @SuppressLint("SetTextI18n")
    private fun loadOrderDetail() {
        viewModel.loadOrderDetail(this, baseActivity, orderId) {
            ImageLoaders.loadWithCorners(
                baseActivity, it.productCoverUrl ?: "", true, true, true, true,
                R.mipmap.icon_logo_round, 6, iv_orderClassHead
            )
            tv_recommendClassName.text = it.productName
            tv_recommendClassCon.text = it.productDesc ?: ""
            tv_orderIdCon.text = it.orderCode

            // The refund branch sets the error and empty flags the opposite way from the paid
            // branch.
            if (it.status == "30") {
                viewModel.getError().value = true
                viewModel.getEmpty().value = false
                iv_buySuccessLogo.setBackgroundResource(R.mipmap.icon_no_pay_success)
                tv_buyState.text = if (it.afterStatusName.isNullOrEmpty()) "已退款" else it.afterStatusName ?: "已退款"
                tv_shiFuPrice.setTextColor(Color.parseColor("#EB3449"))
                // The amount is the first item's unit price minus its discount, e.g. 99.9 - 10
                // gives 89.90 at two decimals.
                tv_shiFuPrice.text = "退款金额：￥${(it.itemVOList[0].unitPrice - it.itemVOList[0].discountAmount).setScale(2)}"
                tv_payTime.text = "退款时间"
                tv_payTimeCon.text = it.refundVOList[0].refundTime
                tv_creatTimeCon.text = it.refundVOList[0].createTime
                tv_finishTimeCon.text = it.refundVOList[0].updateTime
                tv_afterOrderCon.text = it.refundVOList[0].code
                tv_afterOrderTypeCon.text = if (it.afterStatusName.isNullOrEmpty()) "已退款" else it.afterStatusName ?: "已退款"
                tv_afterOrderRefundTypeCon.text = it.paymentSourceName
            } else {
                viewModel.getError().value = false
                viewModel.getEmpty().value = true
                iv_buySuccessLogo.setBackgroundResource(R.mipmap.icon_pay_success)
                tv_buyState.text = "购买成功"
                tv_shiFuPrice.setTextColor(Color.parseColor("#00663A"))
                // This is the only place paidAmount is set; e.g. a payment of 50 becomes "50.00".
                paidAmount = it.paymentAmount.setScale(2).toString()
                tv_shiFuPrice.text = "实付：￥${it.paymentAmount.setScale(2)}"
                tv_payTime.text = "付款时间"
                tv_payTimeCon.text = it.payTime
                tv_creatTimeCon.text = it.createTime
                tv_finishTimeCon.text = it.finishTime
            }
            // 10 shows the apply button, while 20 and 30 hide it and show the same message; any
            // other value leaves both views as they were.
            when (it.invoiceStatus) {
                10 -> {
                    tvInvoiceStatus.visibility=View.GONE
                    tv_ApplyForInvoicing.visibility=View.VISIBLE
                }
                20 -> {
                    tvInvoiceStatus.visibility=View.VISIBLE
                    tv_ApplyForInvoicing.visibility=View.GONE
                    tvInvoiceStatus.text="已申请开票，请查看邮箱。"
                }
                30 -> {
                    tvInvoiceStatus.visibility=View.VISIBLE
                    tv_ApplyForInvoicing.visibility=View.GONE
                    tvInvoiceStatus.text="已申请开票，请查看邮箱。"
                }
            }
        }
    }
}
