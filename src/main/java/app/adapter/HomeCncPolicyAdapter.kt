/*
 * Binds each policy's summary and a "-"-prefixed title. A tap anywhere on the row root goes to the
 * PolicyItemClickListener together with the bound bean.
 */
package app.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.PolicyListBean

class HomeCncPolicyAdapter(
    layoutResId: Int,
    data: List<PolicyListBean>,
    private val policyItemClickListener: PolicyItemClickListener
) :
    BaseQuickAdapter<PolicyListBean, BaseViewHolder>(layoutResId, data.toMutableList()) {
    interface PolicyItemClickListener {
        fun onPolicySelected(policy: PolicyListBean)
    }

    override fun convert(helper: BaseViewHolder, item: PolicyListBean) {
        helper.setText(R.id.summary_tv, item.summary)
            .setText(R.id.title_tv, "-" + item.title)
        // The click listener is reattached on each bind, so a recycled row reports its current
        // item rather than an earlier one.
        helper.getView<ConstraintLayout>(R.id.policy_item_root).run {
            setOnClickListener {
                policyItemClickListener.onPolicySelected(item)
            }
        }
    }

}
