/*
 * Save result callback that shows a success toast only when the result is true. The toast is
 * posted to the UI thread, so the result may arrive on any thread.
 */
package app.feedback.ui

import app.utils.ToastUtils

class SaveSuccessHandler(private val fragment: CertificateFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            fragment.baseActivity.runOnUiThread { showSaveSuccess(fragment) }
        }
    }

    private fun showSaveSuccess(fragment: CertificateFragment) {
        ToastUtils.showToast(fragment.requireContext(), "保存成功")
    }
}
