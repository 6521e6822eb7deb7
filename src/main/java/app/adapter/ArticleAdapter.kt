/*
 * Binds article rows with title and category text plus a cover image loaded with rounded corners;
 * taps on the whole article layout are reported through the adapter's child-click listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.ArticlestsListItem
import app.image2.ImageLoaders

class ArticleAdapter(
    layoutResId: Int,
    data: MutableList<ArticlestsListItem>
) : BaseQuickAdapter<ArticlestsListItem, BaseViewHolder>(layoutResId, data) {

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: ArticlestsListItem) {
        helper.setText(R.id.txt_article_title, item.title)
            .setText(R.id.txt_category, item.articleTypeName)
        addChildClickViewIds(R.id.layout_article)

        val view = helper.getView<ImageView>(R.id.img_cover)
        // The four false flags and the 12 are passed to loadWithCorners as they stand, along with
        // the ic_default_image2 drawable and the target view.
        ImageLoaders.loadWithCorners(
            context, item.image, false, false, false, false,
            R.drawable.ic_default_image2, 12, view
        )

    }
}
