/*
 * Collects invoice details for one order and submits them. The order number and amount come from
 * the arguments that newInstance builds. The type toggle switches between a personal form
 * (invoiceType 20) and a company form (10) that also shows the duty field. One watcher on the
 * three inputs re-checks whether submit is enabled. A successful save posts true to the
 * "saveInvoiceSuccess" event before going back.
 */
package app.feedback.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.core.base.BaseFragment
import com.mirivan.cnc.R
import com.mirivan.cnc.viewmodel.OrderViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.bean.SaveInvoiceReq
import kotlinx.android.synthetic.main.fragment_invoice.*

/**
 * 开发票
 */
class InvoiceFragment : BaseFragment() {
    companion object Factory {
        fun newInstance(orderNo: String, amount: String): InvoiceFragment {
            val bundle = Bundle()
            bundle.putString("orderNo", orderNo)
            bundle.putString("amount", amount)
            val fragment = InvoiceFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: OrderViewModel by viewModels()
    private var orderNo: String = ""
    private var amount: String = ""
    // 20 selects the personal layout. setInvoiceType treats any other value as the company layout.
    private var invoiceType: Int = 20
    // One instance serves all three fields, because each change re-checks the whole form, not just
    // the field that changed.
    private val watcher = InputWatcher()

    private inner class InputWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = updateSubmitButton()
    }

    private fun onPersonalSelected(view: View) = setInvoiceType(20)

    private fun onCompanySelected(view: View) = setInvoiceType(10)

    // All three inputs are read whatever the current type, including the duty field while it is
    // hidden.
    private fun submitInvoice(view: View) {
        val req = SaveInvoiceReq(
            orderNo,
            amount,
            invoiceType,
            et_enterpriseName.text.toString(),
            et_email.text.toString(),
            et_dutyParagraph.text.toString()
        )
        viewModel.saveInvoice(this, baseActivity, req) {
            // The event is posted before onBackPressed, so its observers receive it as this screen
            // is left.
            LiveEventBus.get<Boolean>("saveInvoiceSuccess").post(true)
            baseActivity.onBackPressed()
        }
    }

    private fun setInvoiceType(invoiceType: Int) {
        if (invoiceType == 20) {
            iv_invoicingTypePersonal.isSelected = true
            iv_invoicingTypeBins.isSelected = false
            tv_dutyParagraphTitle.visibility = View.GONE
            et_dutyParagraph.visibility = View.GONE
            et_enterpriseName.hint = "填写需开具发票的姓名"
        } else {
            iv_invoicingTypePersonal.isSelected = false
            iv_invoicingTypeBins.isSelected = true
            tv_dutyParagraphTitle.visibility = View.VISIBLE
            et_dutyParagraph.visibility = View.VISIBLE
            et_enterpriseName.hint = "填写需开具发票的企业名称"
        }
        // Clearing the name fires the watcher while invoiceType still holds the old value. The
        // explicit updateSubmitButton after the assignment recomputes with the new type. The duty
        // field keeps its text across switches.
        et_enterpriseName.setText("")
        this.invoiceType = invoiceType
        updateSubmitButton()
    }

    override fun onViewInitialized(view: View) {
        // With the "" default, a missing key yields "". With no arguments at all, both stay "",
        // and submit can never become enabled.
        arguments?.run {
            orderNo = getString("orderNo", "")
            amount = getString("amount", "")
        }
        tv_orderNo.text = orderNo
        tv_invoicingAmount.text = amount
        // This call runs before the watchers are attached, so its setText triggers none of them.
        // Its own update call disables submit until the fields are filled.
        setInvoiceType(20)
        et_enterpriseName.addTextChangedListener(watcher)
        et_dutyParagraph.addTextChangedListener(watcher)
        et_email.addTextChangedListener(watcher)
        iv_invoicingTypePersonal.setOnClickListener(::onPersonalSelected)
        iv_invoicingTypeBins.setOnClickListener(::onCompanySelected)
        btn_submit.setOnClickListener(::submitInvoice)
    }

    private fun updateSubmitButton() {
        val enterpriseName = et_enterpriseName.text.toString()
        val email = et_email.text.toString()
        val dutyParagraph = et_dutyParagraph.text.toString()
        // Example: with company type and name and email filled but the duty field empty, the
        // result is false. The same input under personal type gives true. Text made only of spaces
        // counts as non-empty.
        val enabled = if (invoiceType == 20) {
            orderNo.isNotEmpty() && amount.isNotEmpty() && enterpriseName.isNotEmpty() && email.isNotEmpty()
        } else {
            orderNo.isNotEmpty() && amount.isNotEmpty() && enterpriseName.isNotEmpty() && dutyParagraph.isNotEmpty() && email.isNotEmpty()
        }
        btn_submit.isEnabled = enabled
    }

    override fun getLayoutId(): Int = R.layout.fragment_invoice
}
