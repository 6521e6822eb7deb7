/*
 * Builds a reusable top bar from layoutCommonTopBar and configures it once from XML attributes:
 * back icon visibility, title, an optional status-bar spacer, and an optional right-menu layout
 * inflated into llRightMenu. Back and right-menu taps go through handler fields that callers fill
 * with the setters. The click listeners read those fields at tap time, so handlers can be set or
 * replaced any time after construction, and a null handler makes the tap do nothing. The remaining
 * setters change the title and background directly on the inflated views.
 */
package com.melbelix.baselib.weiget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.base.lib.R
import app.utils.StatusBarUtils

/**
 * 公用的topbar
 */
class CommonTopBarView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    private var rightMenuClickHandler: (() -> Unit)? = null
    private var backClickHandler: (() -> Unit)? = null
    private val showBackIcon: Boolean
    private val titleText: String?
    private val showStatusBar: Boolean
    /**
     * Holds -1 when the attribute is absent, and setupViews treats -1 as no right menu.
     */
    private var rightMenuLayoutId: Int?


    constructor(context: Context) : this(context, null)

    init {
        LayoutInflater.from(context).inflate(R.layout.layoutCommonTopBar, this, true)

        // Attributes are read after inflation and before setupViews, because setupViews uses every
        // value stored here. A code-built view has null attrs and gets the fallback values passed
        // below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonTopBarView)
        showBackIcon = typedArray.getBoolean(R.styleable.CommonTopBarView_showBackIcon, true)
        titleText = typedArray.getString(R.styleable.CommonTopBarView_titleText)
        showStatusBar = typedArray.getBoolean(R.styleable.CommonTopBarView_showStatusBar, false)
        rightMenuLayoutId = typedArray.getResourceId(R.styleable.CommonTopBarView_rightMenuLayoutId, -1)
        typedArray.recycle()
        setupViews()
    }

    private fun setupViews() {
        val backIcon = findViewById<ImageView>(R.id.ivBack)
        val tvTitle = findViewById<TextView>(R.id.tvTitle)

        backIcon.isVisible = showBackIcon
        // A null or empty titleText leaves whatever text the layout itself defines.
        titleText?.takeIf { it.isNotEmpty() }?.let { tvTitle.text = it }

        val statusBarView = findViewById<View>(R.id.statusBarView)
        if (showStatusBar) {
            val layoutParams = statusBarView.layoutParams
            // The spacer's height is set to StatusBarUtils.getBarHeight(context) before it is made
            // visible. Without showStatusBar it is hidden instead.
            layoutParams.height = StatusBarUtils.getBarHeight(context)
            statusBarView.layoutParams = layoutParams
            statusBarView.isVisible = true
        } else {
            statusBarView.isVisible = false
        }

        backIcon.setOnClickListener {
            onBackClick(it)
        }

        val rightMenu = findViewById<LinearLayout>(R.id.llRightMenu)
        // 右侧菜单
        rightMenuLayoutId?.takeIf { it != -1 }?.let { layoutId ->
            LayoutInflater.from(context).inflate(layoutId, rightMenu, true)
            rightMenu.isVisible = true
            // The listener sits on the llRightMenu container that holds the inflated menu.
            rightMenu.setOnClickListener { onRightMenuClick(it) }
        }
    }

    private fun onBackClick(v: View?) {
        backClickHandler?.invoke()
    }

    private fun onRightMenuClick(v: View?) {
        rightMenuClickHandler?.invoke()
    }

    /**
     * 设置标题栏是否显示
     */
    fun setTitleVisible(isVisible: Boolean) {
        val titleView = findViewById<TextView>(R.id.tvTitle)
        if (isVisible) {
            titleView.visibility = VISIBLE
        } else {
            titleView.visibility = GONE
        }
    }

    fun setBackClickHandler(handler: (() -> Unit)?) {
        backClickHandler = handler
    }

    fun setBackIcon2(res: Int) {
        findViewById<ImageView>(R.id.ivBack).setImageResource(res)
    }

    fun setBackgroundColor(bg_color: String) {
        // Color.parseColor throws IllegalArgumentException on an unparseable string. This overload
        // colours the inner topBarLayout, next to the inherited Int version.
        findViewById<ConstraintLayout>(R.id.topBarLayout).setBackgroundColor(Color.parseColor(bg_color))
    }

    fun setRightMenuClickHandler(handler: (() -> Unit)?) {
        rightMenuClickHandler = handler
    }

    fun setTitle(resId: Int) {
        val title = resources.getString(resId)
        setTitle(title)
    }

    @SuppressLint("ResourceAsColor")
    fun setTitleColor(color: Int) {
        findViewById<TextView>(R.id.tvTitle).setTextColor(color)
    }

    fun setTitleSize(size: Float) {
        findViewById<TextView>(R.id.tvTitle).setTextSize(size)
    }

    /**
     * Overrides any titleText taken from XML.
     */
    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }
}
