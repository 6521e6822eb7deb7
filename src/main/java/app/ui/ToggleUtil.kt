/*
 * Sets a ToggleButton's checked state; @JvmStatic lets Java call it as a static method.
 */
package app.ui

import android.widget.ToggleButton

object ToggleUtil {

    @JvmStatic
    fun setChecked(
        view: ToggleButton,
        checked: Boolean
    ) {
        view.isChecked = checked
    }
}
