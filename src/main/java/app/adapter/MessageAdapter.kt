/*
 * Binds message rows with title, content and update time, and picks the logo by read state; taps
 * on the message image reach the child-click listener.
 */
package app.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.MessageItemBean

class MessageAdapter(
    layoutResId: Int,
    data: MutableList<MessageItemBean>
) : BaseQuickAdapter<MessageItemBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MessageItemBean) {
        helper.setText(R.id.txt_title, item.title)
            .setText(R.id.txt_toll, item.content)
            .setText(R.id.txt_time, item.updateTime)
        addChildClickViewIds(R.id.img_message)
        val view = helper.getView<ImageView>(R.id.img_logo)
        // readFlag true gives pic_y_message and false gives pic_wd_message; both branches set the
        // image, so a recycled row does not keep a stale icon.
        if(item.readFlag) view.setImageResource(R.drawable.pic_y_message) else view.setImageResource(R.drawable.pic_wd_message)
    }
}
