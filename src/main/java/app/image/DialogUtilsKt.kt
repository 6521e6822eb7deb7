/*
 * Holds helpers for showing a dictionary selection dialog and for building a file URL from an id.
 */
package app.image

import android.content.Context
import app.bridge.AppActionHelper
import app.ui.dialog.DictSelectDialog

/**
 * When an entry is picked, call receives the item text first and valueCall then receives its
 * value.
 */
fun showSelectDialog(
    context: Context,
    title: String,
    items: List<Any>,
    call: (String) -> Unit,
    valueCall: (String) -> Unit
) {
    val dialog = DictSelectDialog(context, title)
    dialog.showItems(items)
    dialog.setListener(object :DictSelectDialog.DictSelectListener{
        override fun onSelect(item: String, value: String) {
            call(item)
            valueCall(value)
        }

    })
    dialog.show()
}

fun validateContext(context: Context) {

}

/**
 * Builds the URL by plain concatenation, so currentUrl must end with a slash for the path to be
 * joined correctly.
 */
fun buildOssFileUrl(ossId: String): String {
    val baseUrl = AppActionHelper.currentUrl
    return baseUrl +"ossfiles/get/"+ossId.toString()
}
