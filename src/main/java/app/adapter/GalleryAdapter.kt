/*
 * Drives an image carousel that appears endless: the adapter reports Int.MAX_VALUE items and maps
 * every adapter position onto the current image list by remainder. updateImages swaps the list and
 * redraws all rows. Each bound image is sized to the screen width and reports its wrapped index to
 * the SelectionListener set through setGalleryListener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.bridge.SelectionListener
import app.utils.DensityUtils
import com.mirivan.cnc.R

class GalleryAdapter : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    private lateinit var selectionListener: SelectionListener

    private var images: List<String> = emptyList()

    fun updateImages(list: List<String>) {
        images = list
        notifyDataSetChanged()
    }

    fun setGalleryListener(listener: SelectionListener) {
        selectionListener = listener
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        if (images.isNotEmpty()) {
            // Wraps positions into the list, so with 3 images position 7 binds image 1; with no
            // images the row is left as it was.
            holder.bind(position % images.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        return GalleryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_gallery_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return Int.MAX_VALUE
    }

    inner class GalleryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var imageView: ImageView = itemView.findViewById(R.id.imageView)

        fun bind(position: Int) {
            val widthPixels = DensityUtils().screenWidth(itemView.context)
            val layoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                )

            layoutParams.width = widthPixels
            // Keeps a 5:7 width-to-height ratio, so a 1080 px wide screen gives an image 1512 px
            // tall.
            layoutParams.height = widthPixels * 7 / 5

            imageView.layoutParams = layoutParams
            Glide.with(itemView.context).load(images[position]).into(imageView)
            // The listener receives the wrapped image index, not the adapter position.
            imageView.setOnClickListener {
                selectionListener.onSelected(
                    position
                )
            }
        }
    }
}
