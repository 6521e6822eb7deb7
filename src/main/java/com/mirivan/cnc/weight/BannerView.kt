/*
 * Shows a horizontally paged image banner that wraps around endlessly, with a page indicator and
 * an optional tap callback. Both constructors inflate the same layout and look up the ViewPager2
 * and the BannerIndicator. setBanners installs a new BannerAdapter, which reports a near-unbounded
 * item count and maps each page to an entry by taking the position modulo the list size. Taps on a
 * bound banner reach listener only after setBannerClickListener has set it.
 */
package com.mirivan.cnc.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.image2.ImageLoaders
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.BannerListBean
import com.melbelix.baselib.weiget.BannerIndicator

class BannerView : FrameLayout {
    lateinit var viewPager: ViewPager2
    private lateinit var indicator: BannerIndicator

    constructor(context: Context) : super(context) {
        // attachToRoot is true, so inflate returns this view itself and the lookups search its new
        // children.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_banner, this, true)
        viewPager = view.findViewById(R.id.banner_viewPager)
        indicator = view.findViewById(R.id.ll_points)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_banner, this, true)
        viewPager = view.findViewById(R.id.banner_viewPager)
        indicator = view.findViewById(R.id.ll_points)
    }

    fun setBanners(list: List<Any>, position: Int) {
        val adapter = BannerAdapter()
        adapter.setItems(list, position)
        viewPager.adapter = adapter
        // With an empty list the indicator is left as it was; the adapter still reports pages but
        // binds nothing.
        if (list.isNotEmpty()) {
            indicator.setup(viewPager, list.size)
        }
    }

    fun setBannerClickListener(clickCallback: BannerClickCallback) {
        listener = clickCallback
    }

    inner class BannerAdapter : RecyclerView.Adapter<BannerAdapter.BannerViewHolder>() {
        var items: List<Any> = emptyList()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.layout_banner_item, parent, false)
            return BannerViewHolder(view)
        }

        override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
            if (items.isNotEmpty()) {
                // Maps the huge position range back onto the list: with 3 items, position 7 binds
                // items[7 % 3], which is items[1].
                holder.bind(items[position % items.size])
            }
        }

        fun setItems(newItems: List<Any>, index: Int) {
            items = newItems
            notifyDataSetChanged()
        }

        // Practically endless so the banner can keep scrolling in a loop.
        override fun getItemCount(): Int = Int.MAX_VALUE

        inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val image: ImageView = view.findViewById(R.id.image)
            fun bind(entity: Any) {
                // Only BannerListBean entries are drawn and made clickable; any other type leaves
                // the holder as it was.
                if (entity is BannerListBean) {
                    ImageLoaders.loadWithCorners(
                        this@BannerView.context,
                        entity.image,
                        false,
                        false,
                        false,
                        false,
                        R.drawable.kejian_banner2,
                        12,
                        image
                    )
                    image.setOnClickListener {
                        // Tapping before setBannerClickListener is called does nothing, because
                        // listener is a lateinit property that is still unset.
                        if (this@BannerView::listener.isInitialized) {
                            listener.onBannerClick(entity)
                        }
                    }
                }
            }
        }

    }

    /**
     * Read when a banner is tapped, not when it is bound, so replacing it later also affects
     * banners already on screen.
     */
    lateinit var listener: BannerClickCallback

    interface BannerClickCallback {
        fun onBannerClick(entity: Any)
    }
}
