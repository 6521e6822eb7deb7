/*
 * A ViewPager whose height follows its tallest attached page instead of the height constraint from
 * its parent.
 */
package com.mirivan.cnc.weight

import android.content.Context
import androidx.viewpager.widget.ViewPager

class CustomViewPager : ViewPager {

    constructor(context: Context) : super(context)

    // Sizes the pager to the height of its tallest child.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        var i = 0
        while (i < childCount) {
            val child = getChildAt(i)
            // An UNSPECIFIED height lets each child report its natural height; with no children
            // the pager measures 0 tall.
            child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = child.measuredHeight
            if (h > height) height = h
            i++
        }

        val newHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }



}
