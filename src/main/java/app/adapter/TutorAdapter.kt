/*
 * Renders tutor cards with the lecturer name in fake bold, the positional title, and a rounded
 * avatar whose URL buildOssFileUrl builds from imageOssId. A tap on the card root passes the bound
 * bean to the TutorClickListener supplied at construction.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.AppIndexMemberLecturerListBean
import app.image.buildOssFileUrl
import app.image2.ImageLoaders

/**
 * The data list is cast rather than copied, so the adapter holds the caller's own list object.
 */
class TutorAdapter(
    layoutResId: Int,
    data: List<AppIndexMemberLecturerListBean>,
    private val tutorClickListener: TutorClickListener
) :
    BaseQuickAdapter<AppIndexMemberLecturerListBean, BaseViewHolder>(layoutResId, data as MutableList) {

    interface TutorClickListener {
        fun onTutorSelected(item: AppIndexMemberLecturerListBean)
    }

    override fun convert(helper: BaseViewHolder, item: AppIndexMemberLecturerListBean) {

        helper.setText(R.id.tv_camp_title, item.lecturerName)
            .setText(R.id.tv_camp_desc, item.positionalTitle)
        val cornersIv = helper.getView<ImageView>(R.id.tutor_head_iv)
        val tvCampTitle = helper.getView<TextView>(R.id.tv_camp_title)
        tvCampTitle.paint.isFakeBoldText = true
        // Unlike the other loadWithCorners calls in these adapters, the last two flags here are
        // true; a radius of 6 and ic_image_error are passed alongside them.
        ImageLoaders.loadWithCorners(
            context, buildOssFileUrl(item.imageOssId.toString()),
            false, false, true, true, R.mipmap.ic_image_error,
            6, cornersIv
        )

        helper.getView<ConstraintLayout>(R.id.anchor_item_root).run {
            setOnClickListener {
                tutorClickListener.onTutorSelected(item)
            }
        }

    }

}
