/*
 * Lists exams of two bean types in one RecyclerView, each as a title, a numbered index and a
 * rounded cover image. ExamListBean rows load their image field directly, while CeList rows build
 * the address from imageOssId through buildOssFileUrl. Items of any other type bind nothing, and
 * row taps arrive as child clicks on R.id.root.
 */
package app.adapter

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.CeList
import com.melbelix.baselib.bean.res.ExamListBean
import app.image.buildOssFileUrl
import app.image2.ImageLoaders

class ExamListAdapter(layoutResId: Int, data: List<Any>) :
    BaseQuickAdapter<Any, BaseViewHolder>(layoutResId, data.toMutableList()) {
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Any) {

        if (item is ExamListBean) {
            helper.setText(R.id.item_title_tv, item.title)
            addChildClickViewIds(R.id.root)

            val indexTv = helper.getView<TextView>(R.id.item_count_tv)
            indexTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)

            // The index is the position plus one, zero-padded below ten: position 0 shows "01 ",
            // position 8 shows "09 ", and position 9 shows "10 ".
            if (helper.layoutPosition < 9) {
                indexTv.text = "0" + (helper.layoutPosition + 1) + " "
            } else {
                indexTv.text = (helper.layoutPosition + 1).toString() + " "
            }
            val cornersIv = helper.getView<ImageView>(R.id.iv_corners)

            ImageLoaders.loadWithCorners(
                context, item.image, false, false, false, false,
                R.mipmap.ic_train_shmd_logo, 12, cornersIv
            )
        }
        // Same row layout as the ExamListBean branch, but the title comes from contentName.
        if (item is CeList) {
            helper.setText(R.id.item_title_tv, item.contentName)
            addChildClickViewIds(R.id.root)
            val indexTv = helper.getView<TextView>(R.id.item_count_tv)
            indexTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD_ITALIC) //设置字体样式

            if (helper.layoutPosition < 9) {
                indexTv.text = "0" + (helper.layoutPosition + 1) + " "
            } else {
                indexTv.text = (helper.layoutPosition + 1).toString() + " "
            }
            val cornersIv = helper.getView<ImageView>(R.id.iv_corners)


            // CeList carries only an OSS id, so its URL comes from buildOssFileUrl; the remaining
            // arguments match the ExamListBean branch.
            ImageLoaders.loadWithCorners(
                context, buildOssFileUrl(item.imageOssId.toString()),
                false, false, false, false, R.mipmap.ic_train_shmd_logo,
                12, cornersIv
            )
        }
    }
}
