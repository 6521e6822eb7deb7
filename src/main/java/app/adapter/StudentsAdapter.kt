/*
 * Lists students with their name, positional title, address and a certificate count behind "已获".
 * Each row also shows an avatar fetched from the current base URL's ossfiles/get/ path by
 * imageOssId. The row divider is hidden under the last row.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.melbelix.baselib.bean.res.StudentsListBean
import app.bridge.AppActionHelper
import app.image2.ImageLoaders

class StudentsAdapter(layoutResId: Int, data: MutableList<StudentsListBean>) :
    BaseQuickAdapter<StudentsListBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: StudentsListBean) {
        helper.setText(R.id.student_name_tv, item.studentName)
            .setText(R.id.title_name_tv, item.positionalTitle)
            .setText(R.id.student_pro_tv, item.address)
            .setText(R.id.title_num_tv, "已获" + item.studentCertificate)
        val iv = helper.getView<ImageView>(R.id.student_head_iv)
        val dividerView = helper.getView<View>(R.id.divider_view)
        helper.getView<TextView>(R.id.student_name_tv).paint.isFakeBoldText = true
        val url = AppActionHelper.instance.currentUrl + "ossfiles/get/" + item.imageOssId
        ImageLoaders.loadCenterCrop(context, url, iv)


        // Compares the holder position with the last data index: with 5 students only position 4
        // hides its divider. INVISIBLE keeps the divider's space, so row heights stay equal.
        if (helper.adapterPosition == data.size - 1) {
            dividerView.visibility = View.INVISIBLE
        } else {
            dividerView.visibility = View.VISIBLE
        }


    }
}
