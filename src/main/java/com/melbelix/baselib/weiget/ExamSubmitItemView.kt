/*
 * A row view that inflates layoutExamSubmitItem and configures its title, left icon, ivGo arrow
 * and divider once from the MineItemView styleable. It shares that attribute set with
 * SettingItemView. Nothing in the row can be changed after construction.
 */
package com.melbelix.baselib.weiget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.lib.R
import app.utils.DensityUtils

@SuppressLint("CustomViewStyleable")
class ExamSubmitItemView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private val redPointView: TextView

    constructor(context: Context) : this(context, null)

    init {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, and the height is 65dp converted by
        // DensityUtils.dp2px. A parent that adds this view with its own params replaces these.
        val layoutParams = ViewGroup.LayoutParams(-1, DensityUtils.dp2px(65))
        this.layoutParams = layoutParams
        LayoutInflater.from(context).inflate(R.layout.layoutExamSubmitItem, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        val title = typedArray.getString(R.styleable.MineItemView_title)
        // Falls back to -1 when no icon is given. It is applied below only when hideIcon is false.
        val iconRes = typedArray.getResourceId(R.styleable.MineItemView_icon, -1)
        val hideIcon = typedArray.getBoolean(R.styleable.MineItemView_hideIcon, false)
        val showDivider = typedArray.getBoolean(R.styleable.MineItemView_showDivider, true)
        val hideGo = typedArray.getBoolean(R.styleable.MineItemView_hideGo, false)
        findViewById<TextView>(R.id.tvItemTitle).text = title
        val ivLeft = findViewById<ImageView>(R.id.ivLeft)
        val ivGo = findViewById<ImageView>(R.id.ivGo)
        if (hideIcon) {
            ivLeft.visibility = View.GONE
        } else {
            ivLeft.visibility = View.VISIBLE
            ivLeft.setImageResource(iconRes)
        }
        if (hideGo) {
            ivGo.visibility = View.GONE
        } else {
            ivGo.visibility = View.VISIBLE
        }
        // Divider visibility can only be reduced here. When showDivider is true, the layout's own
        // visibility is kept.
        if (!showDivider) {

            findViewById<View>(R.id.vDivider).visibility = View.GONE
        }
        redPointView = findViewById(R.id.MineItem_tvRedPoint)
        typedArray.recycle()
    }
}
