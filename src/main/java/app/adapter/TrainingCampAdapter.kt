/*
 * Shows training camps from two bean types with the same row layout: a bold title and price, the
 * highlights and a rounded cover. AppIndexTrainingCampVOListBean rows also show a sign-up count
 * line and load their cover through buildOssFileUrl. TrainingCampListBean rows hide that line and
 * build the URL from AppActionHelper's current URL. Row taps arrive as child clicks on R.id.root.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.AppIndexTrainingCampVOListBean
import com.melbelix.baselib.bean.res.TrainingCampListBean
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.bridge.AppActionHelper
import app.util.FormatUtils
import app.utils.SpanUtils

class TrainingCampAdapter(layoutResId: Int, data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data as MutableList) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val cornersIv = helper.getView<ImageView>(R.id.iv_corners)
        val tv7 = helper.getView<TextView>(R.id.tv_7)

        helper.getView<TextView>(R.id.tv_camp_title).paint.isFakeBoldText = true
        helper.getView<TextView>(R.id.tv_camp_price).paint.isFakeBoldText = true


        if (item is AppIndexTrainingCampVOListBean) {
            helper
                .setText(R.id.tv_camp_title, item.trainingName)
                .setText(R.id.tv_camp_desc, item.trainingHighlights)
                .setText(R.id.tv_camp_price, "￥" + item.price.setScale(2))
            addChildClickViewIds(R.id.root)

            ImageLoaders.loadWithCorners(
                context, buildOssFileUrl(item.imageOssId.toString()),
                false, false, false, false, R.mipmap.ic_image_error,
                6, cornersIv
            )
            // tv_7 is set in both branches because rows are recycled. The count line reads "已有",
            // then FormatUtils.formatCount of virtualStaffCount, then "人报名".
            tv7.visibility = View.VISIBLE
            SpanUtils.with("已有")
                .append(FormatUtils.formatCount(item.virtualStaffCount.toString()))
                .append("人报名")
                .applyTo(tv7)
        }


        if (item is TrainingCampListBean) {
            tv7.visibility = View.GONE
            helper
                .setText(R.id.tv_camp_title, item.trainingName)
                .setText(R.id.tv_camp_desc, item.trainingHighlights)
                .setText(R.id.tv_camp_price, "￥" + item.price.setScale(2))
            addChildClickViewIds(R.id.root)
            val url = AppActionHelper.instance.currentUrl + "ossfiles/get/" + item.imageOssId


            // These rows pass the train logo resource, while the other branch passes
            // ic_image_error.
            ImageLoaders.loadWithCorners(
                context, url,
                false, false, false, false, R.mipmap.ic_train_shmd_logo,
                6, cornersIv
            )
        }
    }
}
