/*
 * Helpers that close the soft keyboard through InputMethodManager and test whether a touch falls
 * outside an EditText's bounds in the window.
 */
package app.utils

import android.content.Context
import android.os.IBinder
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardUtils {
    /**
     * 点击屏幕空白区域隐藏软键盘
     *
     * @param v 需要隐藏软键盘的view
     */
    fun hideSoftInput(v: View, windowToken: IBinder?, context: Context) {
        // Focus is cleared first, so the EditText loses focus even when there is no window token
        // to hide the keyboard with.
        if (v is EditText) {
            v.clearFocus()
        }
        if (windowToken != null) {
            val im =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 隐藏软键盘
     */
    fun hideSoftInputFromView(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard even if it was shown explicitly, unlike HIDE_NOT_ALWAYS above.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * 判定点击位置是否在EditText之外
     *
     * @param v     view
     * @param event 点击事件
     * @return v 是 EditText 且点击位置在其范围之外时返回 true
     */
    fun isTouchOutsideEditText(v: View, event: MotionEvent): Boolean {
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val t = l[1]
            val b = t + v.getHeight()
            val left = l[0]
            val right = left + v.getWidth()
            // A touch exactly on an edge counts as outside; for example, left 100 and width 200
            // give right 300, so x 300 returns true.
            return event.x <= left || event.x >= right || event.y <= t || event.y >= b
        }
        return false
    }
}
