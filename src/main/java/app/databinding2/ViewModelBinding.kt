/*
 * Holds a ViewModel with an optional config, RecyclerView adapter, item decoration and layout
 * manager. Extra int-keyed values are added through chained putBinding calls.
 */
package app.databinding2

import android.util.SparseArray
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView

/**
 * 简化Binding操作
 */
class ViewModelBinding(val viewModel: ViewModel,
                       val config: BindingConfig? = null,
                       val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null,
                       val itemDecoration: RecyclerView.ItemDecoration? = null) {

    val bindings = SparseArray<Any>()

    var layoutManager: RecyclerView.LayoutManager? = null

    /**
     * 添加其它绑定
     */
    fun putBinding(key: Int, value: Any?): ViewModelBinding {
        // Only the first non-null value for each key is kept. Putting null leaves the slot free
        // for a later call.
        if (bindings.get(key) == null) {
            bindings.put(key, value)
        }
        return this
    }
}
