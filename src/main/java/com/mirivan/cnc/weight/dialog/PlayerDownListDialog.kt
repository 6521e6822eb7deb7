/*
 * Shows a full-width dialog at the bottom of the screen that lists MediaWrapper items, highlights
 * the one whose chapterId matches a given id, and reports row taps through OnItemSelectedListener.
 * The constructor sizes the window and calls initViews, which gives the RecyclerView a layout
 * manager so that showItems can attach an adapter later. setListener stores the callback and
 * returns the dialog for chaining. Row clicks read the listener at click time, so it may be set
 * before or after showItems.
 */
package com.mirivan.cnc.weight.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.adapter.ItemAdapter
import app.util.FormatUtils
import app.media.MediaWrapper
import com.mirivan.cnc.R

class PlayerDownListDialog constructor(context: Context) : Dialog(context, R.style.DialogTheme2),
    View.OnClickListener {

    private var listener: OnItemSelectedListener? = null

    init {
        val window = window!!
        // Clearing the decor view's padding lets the MATCH_PARENT width set below reach the screen
        // edges.
        window.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_player_downlist)

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        // Writing the edited attributes back is what makes the window apply the new width and
        // height.
        window.attributes = attributes

        initViews()
    }

    fun initViews() {
        findViewById<RecyclerView>(R.id.rv_playerList).layoutManager = LinearLayoutManager(context)
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener(this)
    }


    /**
     * Each call builds a new ItemAdapter and replaces the RecyclerView's adapter, and classId
     * marks the current chapter. Only MediaWrapper items get a title, a color and a click handler,
     * while any other type keeps just the gray icon.
     */
    fun showItems(items: List<Any>, classId: String) {
        // If FormatUtils.isNull reports the list, the method returns early and the adapter already
        // set stays in place.
        if (FormatUtils.isNull(items)){
            return
        }
        val adapter =
            ItemAdapter(R.layout.item_player_downlist,
                items) { view: View, bean: Any ->
                            var tvTitle = view.findViewById<TextView>(R.id.tv_title)
                            var ivIcon = view.findViewById<ImageView>(R.id.iv_icon)
                            var llDown = view.findViewById<ConstraintLayout>(R.id.cl_down)
                            // The icon is reset on every bind because RecyclerView reuses row
                            // views, and this stops a previous row's highlighted icon from
                            // carrying over.
                            ivIcon.setImageResource(R.drawable.icon_grayload)
                            when (bean) {
                                is MediaWrapper -> {
                                    // Only the row whose chapterId equals classId gets the
                                    // highlight color and the dark icon, and every other row is
                                    // drawn gray.
                                    if (bean.chapterId == classId) {
                                        tvTitle.setTextColor(Color.parseColor("#00663A"))
                                        ivIcon.setImageResource(R.drawable.icon_darkload)
                                    } else {
                                        tvTitle.setTextColor(Color.parseColor("#888888"))
                                        ivIcon.setImageResource(R.drawable.icon_grayload)
                                    }
                                    // Keeps the text after the first "-": "Ch1-Intro" becomes
                                    // "Intro". With no "-", indexOf gives -1, so the whole title shows.
                                    tvTitle.text =
                                        bean.title.substring(bean.title.indexOf("-") + 1)
                                    llDown.setOnClickListener {
                                        // The callback receives bean.toString() and the chapterId.
                                        // If no listener is set, the tap does nothing.
                                        listener?.onItemSelected(bean.toString(),bean.chapterId)
                                    }
                                }
                            }

                    }
        findViewById<RecyclerView>(R.id.rv_playerList).adapter = adapter
    }


    fun setListener(listener: OnItemSelectedListener?): PlayerDownListDialog {
        this.listener = listener
        return this
    }

    /**
     * Any click dismisses the dialog, whatever the view id. The cancel text view is the only view
     * wired to this handler.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.bt_cancel) {
            dismiss()
        }
        dismiss()
    }

    interface OnItemSelectedListener {
        fun onItemSelected(bean: String,courseId:String)
    }
}
