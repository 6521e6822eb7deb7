/*
 * Callback reporting the position of the option the user selected.
 */
package app.bridge

/**
 * 选项选中监听
 */
interface SelectionListener {
    fun onSelected(position: Int)
}
