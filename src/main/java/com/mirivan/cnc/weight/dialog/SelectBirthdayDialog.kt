/*
 * Lets the user pick a birthday on three wheels for year, month and day, in a full-width dialog at
 * the bottom of the screen, and reports the choice as strings. The constructor sizes the window
 * and wires the close and confirm views. setupWheels must then be called to fill the wheels. After
 * that, each month change calls updateDays, which swaps the day wheel between lists of 31, 30 and
 * 29 entries. On confirm, wheel indices are turned back into values by adding minYear to the year
 * and 1 to the month and day, and the listener set through setListener2 receives them.
 */
package com.mirivan.cnc.weight.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.mirivan.cnc.R
import com.melbelix.baselib.weiget.loopview.LoopView

class SelectBirthdayDialog(context: Context) : Dialog(context, R.style.DialogTheme2),
    View.OnClickListener {

    /**
     * minYear is both the first year on the wheel and the offset that turns the year wheel's index
     * into a year: index 90 gives 1990.
     */
    private val minYear = 1900
    private var maxYear = 2100

    private var listener: OnDateSelectedListener? = null

    init {
        val window = window!!
        window.decorView.setPadding(0, 0, 0, 0)
        setContentView(R.layout.dialog_select_birthday)

        val attributes = window.attributes
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setGravity(Gravity.BOTTOM)
        window.attributes = attributes

        initListeners()
    }

    fun initListeners() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
    }


    /**
     * The year wheel holds minYear through maxYear inclusive, so maxYear 2000 gives 101 entries.
     */
    fun setupWheels(
        activity: Activity,
        maxYear: Int
    ) {
        this.maxYear = maxYear
        // 定义大月份和小月份
        val listBig = listOf("1", "3", "5", "7", "8", "10", "12")
        val listLittle = listOf("4", "6", "9", "11")

        // 定义月份、日期和年份的初始数据
        val dayBig = ArrayList<String>()
        for (i in 1..31) {
            dayBig.add(i.toString())
        }
        val dayLittle = ArrayList<String>()
        for (i in 1..30) {
            dayLittle.add(i.toString())
        }
        // Any month in neither list falls to this 29-day list, and month 2 is the only such month.
        val dayElse = ArrayList<String>()
        for (i in 1..29) {
            dayElse.add(i.toString())
        }
        val listMonth = ArrayList<String>()
        for (i in 1..12) {
            listMonth.add(i.toString())
        }
        findViewById<LoopView>(R.id.wv_month).setItems(listMonth)
        val listYear = ArrayList<String>()
        for (i in minYear..maxYear) {
            listYear.add(i.toString())
        }
        findViewById<LoopView>(R.id.wv_year).setItems(listYear)
        // 初始化时设置日期选择器的显示状态
        val position = findViewById<LoopView>(R.id.wv_month).selectedItem + 1
        if (listBig.contains(position.toString())) {
            findViewById<LoopView>(R.id.wv_day).setItems(dayBig)
        } else if (listLittle.contains(position.toString())) {
            findViewById<LoopView>(R.id.wv_day).setItems(dayLittle)
        } else {
            findViewById<LoopView>(R.id.wv_day).setItems(dayElse)
        }

        // 设置月份滚轮监听器
        findViewById<LoopView>(R.id.wv_month).setListener { item ->
            updateDays(listBig, this@SelectBirthdayDialog, dayBig, listLittle, dayLittle, dayElse, item)
        }
    }

    /**
     * Repeats the setupWheels check, driven by the month wheel's index. For example, item 3 is
     * month 4, which is in listLittle, so the day wheel gets 1 through 30.
     */
    private fun updateDays(
        listBig: List<String>,
        selectBirthday: SelectBirthdayDialog,
        dayBig: java.util.ArrayList<String>,
        listLittle: List<String>,
        dayLittle: java.util.ArrayList<String>,
        dayElse: java.util.ArrayList<String>,
        item: Int
    ) {
        if (listBig.contains((item+1).toString())) {
            selectBirthday.findViewById<LoopView>(R.id.wv_day).setItems(dayBig)
        } else if (listLittle.contains((item+1).toString())) {
            selectBirthday.findViewById<LoopView>(R.id.wv_day).setItems(dayLittle)
        } else {
            selectBirthday.findViewById<LoopView>(R.id.wv_day).setItems(dayElse)
        }
    }


    fun setListener2(listener: OnDateSelectedListener?): SelectBirthdayDialog {
        this.listener = listener
        return this
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_confirm -> {
                // Indices become values here: year indices 90, 1, 27 for year, month and day give
                // "1990", "2", "28". With no listener set, confirm only dismisses.
                listener?.onDateSelected(
                    (findViewById<LoopView>(R.id.wv_year).selectedItem + minYear).toString(),
                    (findViewById<LoopView>(R.id.wv_month).selectedItem + 1).toString(),
                    (findViewById<LoopView>(R.id.wv_day).selectedItem + 1).toString()
                )
                dismiss()
            }
        }
        dismiss()
    }

    interface OnDateSelectedListener {
        fun onDateSelected(year: String, month: String, day: String)
    }
}
