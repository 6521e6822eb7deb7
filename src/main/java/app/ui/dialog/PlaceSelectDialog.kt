/*
 * Shows a bottom-anchored list of places and reports the one the user taps through an optional
 * PlaceSelectListener. It uses the same select-list layout as the dictionary picker. The caller
 * sets the listener and then passes items to showItems, which binds each PlaceVOListBean row with
 * its combined province, city and name plus its address. A row tap hands those strings and the
 * place id to the listener and closes the dialog.
 */
package app.ui.dialog

import android.annotation.SuppressLint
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
import com.melbelix.baselib.bean.res.PlaceVOListBean

import app.core.adapter.ItemAdapter

class PlaceSelectDialog(context: Context, private val title: String) : Dialog(context, R.style.AppDialog), View.OnClickListener {
    /**
     * Stays null until setListener is called; taps then only dismiss.
     */
    private var listener: PlaceSelectListener? = null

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

    fun setListener(listener: PlaceSelectListener?): PlaceSelectDialog {
        this.listener = listener
        return this
    }

    /**
     * Closes on any registered click, and only cancel_tv is wired to it.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cancel_tv) {
            dismiss()
        }
        dismiss()
    }

    interface PlaceSelectListener {
        fun onSelect(text: String, address: String?, id: String?)
    }

    @SuppressLint("SetTextI18n")
    fun showItems(items: List<Any>) {
        // Has the same (View, Any) -> Unit shape as a lambda. Rows whose item is not a
        // PlaceVOListBean get no text and no click handler from it.
        val bindingMethod = object : Function2<View, Any, Unit> {
            override fun invoke(view: View, bean: Any) {
                val textView = view.findViewById<TextView>(R.id.tv_area)
                val tvNum = view.findViewById<TextView>(R.id.tv_address)
                val constraintLayout = view.findViewById<ConstraintLayout>(R.id.cl_item)
                if (bean is PlaceVOListBean) {
                    // The leading empty string forces string concatenation, so a null part shows
                    // as the text "null". For example, province "A", city null and name "B" gives
                    // "AnullB".
                    textView.text = "" + bean.province + bean.city + bean.name
                    tvNum.text = "" + bean.address
                    constraintLayout.setOnClickListener { onPlaceItemClick(bean, it) }
                }
            }
        }
        val adapter = ItemAdapter(R.layout.item_select_place, items, bindingMethod)
        findViewById<RecyclerView>(R.id.rv_selectList).adapter = adapter
    }

    private fun onPlaceItemClick(bean: Any, view1: View?) {
        if (listener != null) {
            bean as PlaceVOListBean
            // Text and address are built exactly like the row labels, and a null id is sent as an
            // empty string.
            listener!!.onSelect("" + bean.province + bean.city + bean.name, "" + bean.address, if (bean.id != null) bean.id else "")
        }
        dismiss()
    }
}
