/*
 * Data-binding adapters for common View properties: Glide image loading, click listeners, text
 * colour from a colour string, and two visibility toggles. Data binding calls each one when its
 * bound expression changes.
 */
package app.binding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.utils.ClickUtils
import app.utils.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * View基础绑定
 */
object ViewBindings {

    @JvmStatic
    @BindingAdapter(value = ["app:bindRadius", "app:bindPlaceholder", "app:bindUrl"], requireAll = false)
    fun loadImage(view: ImageView?, radius: Int?, placeholder: Drawable?, url: String?) {
        // When the URL is null or blank, nothing is loaded and the view keeps its current content.
        // With requireAll = false, any attribute left out arrives as null.
        if (url != null && url.isNotBlank()) {
            val builder = Glide.with(view!!.context).asBitmap().load(url)
            if (placeholder != null) builder.placeholder(placeholder)
            if (radius != null && radius > 0) {
                // CenterCrop runs before RoundedCorners, so the corners are cut from the cropped
                // bitmap. The radius goes through DensityUtils.dp2px with the view's context.
                builder.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(view.context, radius.toFloat()))))
            }
            builder.into(view)
        }
    }

    @BindingAdapter(value = ["bind:onClick"], requireAll = true)
    @JvmStatic
    fun bindOnClick(view: View?, listener: View.OnClickListener?) {
        ClickUtils.setClickListener(view, listener)
    }

    @JvmStatic
    @BindingAdapter(value = ["bind:textColorRes"], requireAll = true)
    fun setTextColorRes(textView: TextView, textColorRes: String) {
        // Expects a colour string such as "#FF0000", not a resource id. Color.parseColor throws
        // IllegalArgumentException for text it does not recognise.
        textView.setTextColor(Color.parseColor(textColorRes))
    }

    @JvmStatic
    @BindingAdapter(value = ["bind:setInvisible"])
    fun setInvisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    @JvmStatic
    @BindingAdapter(value = ["bind:setGone"])
    fun setGone(view: View, visible: Boolean) {
        // false removes the view from layout, while setInvisible keeps its space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

}
