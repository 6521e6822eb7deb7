package app.kit.base.utils

import android.content.Context
import app.utils.LoadingDialogHelper

/**
 * The loading dialog of a request, under the names the view models call: it shows and dismisses
 * a LoadingDialogHelper.
 */
class RequestScope {
    /**
     * There is one helper per scope, so show and every dismiss alias act on the same dialog.
     */
    private val loadingDialogHelper = LoadingDialogHelper()

    fun show(context: Context?) = loadingDialogHelper.showLoading(context)

    fun showLoading(context: Context?) = loadingDialogHelper.showLoading(context)

    fun dismiss() = loadingDialogHelper.dismissLoading()

    fun hide() = loadingDialogHelper.dismissLoading()

    fun hideLoading() = loadingDialogHelper.dismissLoading()

    fun dismissLoading() = loadingDialogHelper.dismissLoading()
}
