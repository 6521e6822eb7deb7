/*
 * Binds the bindAdapter attribute to a RecyclerView's adapter, and leaves the view untouched when
 * either the view or the adapter is null.
 */
package app.binding

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView基础绑定
 */
object RecyclerBindings {

    @JvmStatic
    @BindingAdapter("bindAdapter")
    fun setAdapter(view: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if (view != null && adapter != null)
            view.adapter = adapter
    }
}
