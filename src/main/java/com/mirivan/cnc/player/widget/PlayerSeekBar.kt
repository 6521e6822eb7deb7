/*
 * A seek bar that draws its own elapsed/total time label in mm:ss form, centred over the thumb.
 * Half of a 50dp padding is applied on each side so the label fits at both ends of the track.
 * onDraw rebuilds the text from progress and max on every draw.
 */
package com.mirivan.cnc.player.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import app.utils.DensityUtils

class PlayerSeekBar: AppCompatSeekBar {

    private var padding: Int = DensityUtils.dp2px(context, 50f)
    private val strBuilder: StringBuilder = StringBuilder()
    private lateinit var mPaint:Paint
    private var textBounds = Rect()


    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    /**
     * Treats progress and max as milliseconds: progress 75000 and max 600000 give "01:15/10:00".
     * The shared builder is cleared after toString so the next call starts empty.
     */
    private fun buildTimeText(): String {
        val mmMax = (max / 1000 / 60);
        val ssMax = (max / 1000 - (mmMax * 60));

        val mm = (progress / 1000 / 60)
        val ss = (progress / 1000 - (mm * 60))
        return strBuilder.append(if(mm <= 9)  "0" else "").append(mm).append(":")
                .append(if(ss <= 9 ) "0" else "").append(ss).append("/")
                .append(if (mmMax <= 9) "0" else "").append(mmMax).append(":")
                .append(if (ssMax <= 9 ) "0" else "" ).append(ssMax)
                .toString().also {
                    strBuilder.clear()
                }
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        initPaint()
    }

    private fun initPaint() {
        mPaint = Paint()
        mPaint.isAntiAlias = true
        mPaint.color = Color.parseColor("#99000000")
        mPaint.textSize = DensityUtils.sp2px(context, 8f).toFloat()
        (padding).let {
            setPadding(it / 2, 0, it / 2, 0)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        buildTimeText().also {
            mPaint.getTextBounds(it, 0, it.length, textBounds)
            // The label centre lands at padding/2 + f*(width - padding), which is the track
            // between the side paddings. With width 1000, padding 100, text width 60 and f 0.5,
            // left is 470 and the centre is 500.
            val f: Float = 1.0f * progress / max
            // Centre the time label on the thumb
            val left: Float = width * f + ((padding - textBounds.width()) / 2 - padding * f)

            // Putting the baseline at half the height plus half the text height keeps the label
            // roughly vertically centred.
            val top: Float = height / 2f + textBounds.height() / 2f

            val max = width - padding / 2

            if (f > 0) {
                canvas.drawText(it, left, top, mPaint)
                textBounds.offsetTo(left.toInt(), top.toInt())
            } else {
                // At zero progress the label sits at the left end, the same spot the formula above
                // gives for f of 0.
                val start: Float = (padding - textBounds.width()).toFloat() / 2
                canvas.drawText(it, start, top, mPaint)
            }
        }
    }

}
