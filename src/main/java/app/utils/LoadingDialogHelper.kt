package app.utils

import android.content.Context
import app.core.StringResIds
import app.util.FormatUtils
import com.melbelix.baselib.weiget.LoadingDialog

/**
 * Loading Dialog 管理帮助类
 * 统一管理 Loading Dialog 的显示和隐藏
 * 使用示例：
 * private val dialogHelper = LoadingDialogHelper()
 * dialogHelper.showLoading(this)
 * dialogHelper.dismissLoading()
 */
class LoadingDialogHelper {

    var dialog: LoadingDialog? = null

    /**
     * 显示 Loading Dialog，未指定内容时使用默认提示文本
     */
    fun showLoading(context: Context?, content: String = FormatUtils.getString(this, StringResIds.loading)) {
        if (context != null) {
            // A null context shows nothing; the dialog is built once and reused, so later calls
            // only change its tip text.
            if (dialog == null) {
                dialog = LoadingDialog(context)
            }
            dialog?.setTipText(content)
            dialog?.show()
        }
    }

    /**
     * 关闭 Loading Dialog
     */
    fun dismissLoading() {
        dialog?.let {
            if (it.isShowing) {
                it.cancel()
                // Clearing the reference makes the next showLoading build a fresh dialog.
                dialog = null
            }
        }
    }
}
