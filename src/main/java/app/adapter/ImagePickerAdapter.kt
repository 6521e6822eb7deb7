/*
 * Shows the feedback form's image slots: a slot with a non-blank localUrl displays that Uri, and
 * any other slot shows the pic_he_s image. Taps go to the FeedbackFragment.ImagePickClick
 * callbacks, which one is chosen by the item's added flag.
 */
package app.adapter

import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.mirivan.cnc.bean.ImagePicker
import app.feedback.ui.FeedbackFragment

class ImagePickerAdapter(
    layoutResId: Int,
    list: MutableList<ImagePicker>?,
    private val click: FeedbackFragment.ImagePickClick
) : BaseQuickAdapter<ImagePicker, BaseViewHolder>(layoutResId, list) {
    override fun convert(helper: BaseViewHolder, item: ImagePicker) {
        val imageView = helper.getView<ImageView>(R.id.image)
        val localUrl = item.localUrl
        if (!localUrl.isNullOrBlank()) {
            Glide.with(context).load(Uri.parse(item.localUrl)).into(imageView)
        } else {
            Glide.with(context).load(R.mipmap.pic_he_s).into(imageView)
        }

        imageView.setOnClickListener {
            // An added slot calls reset on tap; a slot not yet added calls pickImage.
            if (item.added) {
                click.reset()
            } else {
                click.pickImage()
            }
        }

        helper.getView<ImageView>(R.id.clear_image).run {
            // The clear button is shown only for added slots, and a tap on it removes that item
            // through removeImage.
            visibility = if (item.added) View.VISIBLE else View.GONE
            setOnClickListener {
                if (item.added) {
                    click.removeImage(item)
                }
            }
        }
    }
}
