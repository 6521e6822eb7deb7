/*
 * Shows a list in a RecyclerView where every row inflates the same layout and a caller-supplied
 * lambda fills that row's view from its item.
 */
package app.core.adapter

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter<T>(
    private val layoutId: Int,
    private var items: List<T>,
    private val binder: (View, T) -> Unit
) : RecyclerView.Adapter<ItemAdapter.ItemHolder<T>>() {

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ItemHolder<T>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ItemHolder<T> {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed only for layout params.
        val view =
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ItemHolder(view, binder)
    }

    class ItemHolder<T>(
        view: View,
        val binder: (View, T) -> Unit
    ) : RecyclerView.ViewHolder(view) {

        fun bind(item: T) {
            binder(itemView, item)
        }
    }
}
