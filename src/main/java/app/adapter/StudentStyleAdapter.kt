/*
 * Renders student testimonials: a nickname, a comment and a "-"-prefixed title, with the name and
 * title drawn in fake bold. It also shows a center-cropped avatar whose URL buildOssFileUrl builds
 * from imageOssId. Tapping the row root hands the bound bean to the StudentStyleListener.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.AppIndexMemberCommentListBean
import app.image.buildOssFileUrl
import app.image2.ImageLoaders

/**
 * The data list is cast rather than copied, so the adapter and the caller work on the same list
 * object.
 */
class StudentStyleAdapter(
    layoutResId: Int,
    data: List<AppIndexMemberCommentListBean>,
    private val studentStyleListener: StudentStyleListener
) :

    BaseQuickAdapter<AppIndexMemberCommentListBean, BaseViewHolder>(layoutResId, data as MutableList) {


    interface StudentStyleListener {
        fun onStudentStyleSelected(item: AppIndexMemberCommentListBean)
    }

    override fun convert(helper: BaseViewHolder, item: AppIndexMemberCommentListBean) {
        helper.setText(R.id.student_name_tv, item.nickName)
            .setText(R.id.student_content_tv, item.comment)
            .setText(R.id.title_name_tv, "-" + item.title)
        helper.getView<TextView>(R.id.student_name_tv).paint.isFakeBoldText = true
        helper.getView<TextView>(R.id.title_name_tv).paint.isFakeBoldText = true

        val cornersIv = helper.getView<ImageView>(R.id.student_head_iv)
        ImageLoaders.loadCenterCrop(
            context, buildOssFileUrl(item.imageOssId.toString()),
            cornersIv
        )
        // The listener is reattached on each bind, so a recycled row reports the item currently
        // bound to it.
        helper.getView<ConstraintLayout>(R.id.student_style_item).run {
            setOnClickListener {
                studentStyleListener.onStudentStyleSelected(item)
            }
        }


    }
}
