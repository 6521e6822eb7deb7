/*
 * Shows a bottom-anchored list dialog where the user picks one entry, and reports the pick through
 * an optional DictSelectListener. The constructor inflates the layout and sets up the RecyclerView
 * layout manager, the title and the cancel control. The caller then calls setListener and
 * showItems. Items may be plain strings or DictionaryDataListBean objects, and tapping a row
 * reports its text and value and dismisses the dialog.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.DictionaryDataListBean

import app.core.adapter.ItemAdapter

class DictSelectDialog(context: Context, private val title: String) : Dialog(context, R.style.AppDialog), View.OnClickListener {
    /**
     * Stays null until setListener is called; row taps still dismiss when no listener is set.
     */
    private var listener: DictSelectListener? = null

    init {
        window!!.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_select_list)
        val window = window
        val lp = window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = lp
        setupViews()
    }

    private fun setupViews() {
        val layoutManager = LinearLayoutManager(context)
        findViewById<RecyclerView>(R.id.rv_selectList).layoutManager = layoutManager
        findViewById<TextView>(R.id.title).text = title
        findViewById<TextView>(R.id.cancel_tv).setOnClickListener(this)
    }

    /**
     * Returns this so the call can be chained with showItems or show.
     */
    fun setListener(listener: DictSelectListener?): DictSelectDialog {
        this.listener = listener
        return this
    }

    /**
     * Any click routed here closes the dialog; only the cancel control is registered with it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel_tv) {
            dismiss()
        }
        dismiss()
    }

    interface DictSelectListener {
        fun onSelect(text: String, value: String)
    }

    fun showItems(items: List<Any>) {
        // Binds one row: the item's runtime type decides the label and the click handler, and
        // items of any other type get neither from this code.
        val bindingMethod = { view: View, bean: Any ->
            val textView = view.findViewById<TextView>(R.id.tv_name)
            val constraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_item)
            if (bean is String) {
                textView.text = bean.toString()
                constraintLayout.setOnClickListener { view1: View? -> onStringItemClick(bean, view1) }
            }
            if (bean is DictionaryDataListBean) {
                // A null label is shown as empty text.
                textView.text = bean.dictLabel ?: ""
                constraintLayout.setOnClickListener { view1: View? -> onDictItemClick(bean, view1) }
            }
        }
        // A new adapter replaces any earlier one, so each call shows only the list it was given.
        val adapter = ItemAdapter(R.layout.item_select_dict, items, bindingMethod)
        findViewById<RecyclerView>(R.id.rv_selectList).adapter = adapter
    }

    private fun onStringItemClick(bean: Any, view1: View?) {
        if (listener != null) {
            listener!!.onSelect(bean.toString(), "bean.value")
        }
        dismiss()
    }

    private fun onDictItemClick(bean: Any, view: View?) {
        bean as DictionaryDataListBean
        // A null label or value is passed as an empty string, so the listener always receives
        // non-null arguments on this path.
        listener?.onSelect(bean.dictLabel ?: "", bean.dictValue ?: "")
        dismiss()
    }
}
