package com.melbelix.baselib.weiget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.core.R
import app.image2.ImageLoaders

class BannerView constructor(context: Context) : FrameLayout(context) {
    lateinit var listener: BannerClickListener
    var viewPager: ViewPager2
    private var pointsContainer: LinearLayout

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_banner, this, true)
        viewPager = view.findViewById(R.id.banner_viewPager)
        pointsContainer = view.findViewById(R.id.ll_points)
    }

    private var currentPosition = 0
    private var pageChangeListener: PageChangeListener? = null

    interface BannerClickListener


    fun setBannerClickListener(listener: BannerClickListener) {
        this.listener = listener
    }

    /**
     * Rebuilds adapter and indicator dots from list. An empty list shows no page.
     */
    fun setData(list: List<String>) {

        val adapter = BannerAdapter()
        viewPager.adapter=adapter
        adapter.setItems(list)
        // Old dots must go first so child index i matches item i after repeated calls.
        pointsContainer?.removeAllViews()
        currentPosition = 0
        list?.let {
            var i = 0
            while (i < it.size) {
                val view = ImageView(context)
                view.setBackgroundResource(if (i == 0) R.drawable.point_selected else R.drawable.point_normal)
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Margin is in raw pixels, not dp.
                layoutParams.marginEnd = 12
                view.layoutParams = layoutParams
                pointsContainer?.addView(view)
                i++
            }
        }
        // The previous call's callback is removed, so only the dots of this list follow the pager.
        pageChangeListener?.let { viewPager.unregisterOnPageChangeCallback(it) }
        pageChangeListener = PageChangeListener(list, this@BannerView)
            .also { viewPager.registerOnPageChangeCallback(it) }

    }

    inner class BannerAdapter : RecyclerView.Adapter<BannerAdapter.ItemViewHolder>() {
        private var items = listOf<String>()
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Wraps the huge virtual position onto the real list, e.g. position 7 with 3 items
            // shows item 1.
            val data = items[position % items.size]
            holder.bind(data)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val layout: View = LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.layout_banner_item, parent, false);
            return ItemViewHolder(layout)

        }

        fun setItems(list: List<String>) {
            this.items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // Reports a near-endless count so the banner can keep scrolling forward as a loop; an
            // empty list has no page to wrap onto.
            return if (items.isEmpty()) 0 else Int.MAX_VALUE
        }

        inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val image: ImageView = itemView.findViewById(R.id.image)
            fun bind(entity: String) {
                ImageLoaders.loadWithPlaceholder(image.context, entity, R.drawable.placeholder, image)
            }
        }
    }

    inner class PageChangeListener constructor(private val items: List<String>, private val view: BannerView) : ViewPager2.OnPageChangeCallback() {

        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Maps the virtual page back to the dot index, e.g. page 5 of 3 items is dot 2.
            val newPosition = position % items.size

            val currentPosition = view.currentPosition % items.size
            view.pointsContainer.getChildAt(newPosition).setBackgroundResource(R.drawable.point_selected)
            // A page on the dot already selected leaves it as it is; any other clears the old dot.
            if (newPosition != currentPosition) {
                view.pointsContainer.getChildAt(currentPosition).setBackgroundResource(R.drawable.point_normal)
                view.currentPosition = position
            }


        }
    }

}
