/*
 * A bottom sheet offers five playback speeds (0.75, 1.0, 1.25, 1.5 and 2.0), mapped in order to
 * buttons tvSpeed1 through tvSpeed5. On open, bindViews turns the incoming speed into a slot index
 * and marks that button selected. A tap marks its own slot, writes the matching label into tvSpeed
 * and reports the matching float to SpeedListener. The current choice lives only in the buttons'
 * isSelected flags, which selectSpeed keeps exclusive, and the dialog stays open after a choice.
 */
package app.ui.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.mirivan.cnc.R

/**
 * 选择倍速
 */
class SpeedDialog(context: Context, private var speed: Float, val speedClickListener: SpeedListener):Dialog(context, R.style.dialog_transparent), View.OnClickListener {

    init {
        window!!.decorView.setPadding(0,0,0,0)
        setContentView(R.layout.dialog_speed)
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.setGravity(Gravity.BOTTOM)
        window!!.attributes = layoutParams
        bindViews()
    }
    interface SpeedListener{
        fun onSpeedSelected(speed:Float)
    }

    private fun bindViews() {
        // Matching uses exact float equality. 0.0 counts as normal speed and selects slot 2. Any
        // value not listed, such as 1.75 or 0.5, falls to else and selects slot 5, the 2.0 button.
        when(speed){
            0.0f,1.0f -> {
                selectSpeed(2)
            }
            0.75f -> {
                selectSpeed(1)
            }
            1.25f -> {
                selectSpeed(3)
            }
            1.5f -> {
                selectSpeed(4)
            }
            else -> {
                selectSpeed(5)
            }
        }
        findViewById<TextView>(R.id.tvSpeed1).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpeed2).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpeed3).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpeed4).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSpeed5).setOnClickListener(this)
    }
    /**
     * Slots 1 to 5 each set exactly one button selected and clear the other four, so only one
     * choice ever shows as selected. An index outside 1 to 5 matches no branch and leaves every
     * button unchanged.
     */
    private fun selectSpeed(speedThis:Int){
        when(speedThis){
            1 -> {
                findViewById<TextView>(R.id.tvSpeed1).isSelected=true
                findViewById<TextView>(R.id.tvSpeed2).isSelected=false
                findViewById<TextView>(R.id.tvSpeed3).isSelected=false
                findViewById<TextView>(R.id.tvSpeed4).isSelected=false
                findViewById<TextView>(R.id.tvSpeed5).isSelected=false
            }
            2 -> {
                findViewById<TextView>(R.id.tvSpeed1).isSelected=false
                findViewById<TextView>(R.id.tvSpeed2).isSelected=true
                findViewById<TextView>(R.id.tvSpeed3).isSelected=false
                findViewById<TextView>(R.id.tvSpeed4).isSelected=false
                findViewById<TextView>(R.id.tvSpeed5).isSelected=false
            }
            3 -> {
                findViewById<TextView>(R.id.tvSpeed1).isSelected=false
                findViewById<TextView>(R.id.tvSpeed2).isSelected=false
                findViewById<TextView>(R.id.tvSpeed3).isSelected=true
                findViewById<TextView>(R.id.tvSpeed4).isSelected=false
                findViewById<TextView>(R.id.tvSpeed5).isSelected=false
            }
            4 -> {
                findViewById<TextView>(R.id.tvSpeed1).isSelected=false
                findViewById<TextView>(R.id.tvSpeed2).isSelected=false
                findViewById<TextView>(R.id.tvSpeed3).isSelected=false
                findViewById<TextView>(R.id.tvSpeed4).isSelected=true
                findViewById<TextView>(R.id.tvSpeed5).isSelected=false
            }
            5 -> {
                findViewById<TextView>(R.id.tvSpeed1).isSelected=false
                findViewById<TextView>(R.id.tvSpeed2).isSelected=false
                findViewById<TextView>(R.id.tvSpeed3).isSelected=false
                findViewById<TextView>(R.id.tvSpeed4).isSelected=false
                findViewById<TextView>(R.id.tvSpeed5).isSelected=true
            }
        }
    }
    /**
     * The lint warning is suppressed because literal speed strings are written into tvSpeed below.
     */
    @SuppressLint("SetTextI18n")
    override fun onClick(view: View){
        when(view.id){
            R.id.tvSpeed1 -> {
                selectSpeed(1)
                // tvSpeed is looked up in this dialog's own layout. Its text always mirrors the
                // value passed to the listener in the same branch.
                findViewById<TextView>(R.id.tvSpeed).text="0.75"
                // The dialog is not dismissed here, so the listener can fire several times during
                // one showing. The private speed field is not updated either; it is read only
                // once, when the views are bound.
                speedClickListener.onSpeedSelected(0.75f)
            }
            R.id.tvSpeed2 -> {
                selectSpeed(2)
                findViewById<TextView>(R.id.tvSpeed).text="1.0"
                speedClickListener.onSpeedSelected(1.0f)
            }
            R.id.tvSpeed3 -> {
                selectSpeed(3)
                findViewById<TextView>(R.id.tvSpeed).text="1.25"
                speedClickListener.onSpeedSelected(1.25f)
            }
            R.id.tvSpeed4 -> {
                selectSpeed(4)
                findViewById<TextView>(R.id.tvSpeed).text="1.5"
                speedClickListener.onSpeedSelected(1.5f)
            }
            R.id.tvSpeed5 -> {
                selectSpeed(5)
                findViewById<TextView>(R.id.tvSpeed).text="2.0"
                speedClickListener.onSpeedSelected(2.0f)
            }
        }
    }

}
