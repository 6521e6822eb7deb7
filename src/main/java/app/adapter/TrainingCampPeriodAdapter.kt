/*
 * Lists camp periods with a bold training name, the course start time behind "开课时间：", and the
 * lecturer info.
 */
package app.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.AppIndexTrainingCampPeriodListBean

class TrainingCampPeriodAdapter(layoutResId: Int, data: List<AppIndexTrainingCampPeriodListBean>) :
    BaseQuickAdapter<AppIndexTrainingCampPeriodListBean, BaseViewHolder>(layoutResId, data as MutableList) {
    /**
     * R.id.root is registered here, once at construction, so row taps arrive through the
     * item-child click listener.
     */
    init {
        addChildClickViewIds(R.id.root)
    }

    override fun convert(helper: BaseViewHolder, item: AppIndexTrainingCampPeriodListBean) {

        helper.setText(R.id.tv_camp_title, item.trainingName)
            .setText(R.id.tv_camp_kk_time, "开课时间：" + item.courseStartTime)
            .setText(R.id.tv_camp_lecturer, item.lecturerInfo)

        helper.getView<TextView>(R.id.tv_camp_title).paint.isFakeBoldText = true
    }
}
