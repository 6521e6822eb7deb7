/*
 * Binds certificate rows: the name, a creation date rendered as a styled month-and-day label, and
 * an image fetched from a URL built from the item's OSS id. Each row's layout forwards taps to the
 * OnCertificateClickListener given to the constructor, so the host decides what happens for the
 * chosen certificate.
 */
package app.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.MemberCertificatesBean
import app.bridge.AppUtils
import app.image.buildOssFileUrl
import app.image2.ImageLoaders
import app.utils.SpanUtils
import app.util.FormatUtils

class CertificateAdapter(
    layoutResId: Int,
    data: MutableList<MemberCertificatesBean>,
    certificateListListener: OnCertificateClickListener
) : BaseQuickAdapter<MemberCertificatesBean, BaseViewHolder>(layoutResId, data) {

    private val certificateListener: OnCertificateClickListener = certificateListListener

    override fun convert(helper: BaseViewHolder, item: MemberCertificatesBean) {
        helper.setText(R.id.txt_certificate_name, item.certificateName)
        val dateView = helper.getView<TextView>(R.id.txt_date)
        val imageView = helper.getView<ImageView>(R.id.img_text)
        val layout = helper.getView<ConstraintLayout>(R.id.layout_certificate)

        // 获取毫秒时间戳
        val time = FormatUtils.dateStringToMillis(item.createTime).toLong()
        val month = FormatUtils.getMonth(time) // 获取月份
        val day = FormatUtils.getDayOfMonth(time)
        // The month number is drawn at 28f while the 月, day and 日 pieces are drawn at 14f, so the
        // month stands out above the rest of the label.
        SpanUtils.with(month)
            .addSize(AppUtils.getApplication(), 28f)
            .append("月")
            .addSize(AppUtils.getApplication(), 14f)
            .append(day)
            .addSize(AppUtils.getApplication(), 14f)
            .append("日")
            .addSize(AppUtils.getApplication(), 14f)
            .applyTo(dateView)
        // 加载图片
        ImageLoaders.loadPlain(context, buildOssFileUrl(item.imageOssId), imageView)
        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        layout.setOnClickListener {
            certificateListener.onCertificateClick(item)
        }
    }

    interface OnCertificateClickListener {
        fun onCertificateClick(certificate: MemberCertificatesBean)
    }
}
