/*
 * Share result callback that shows a failure toast only when the result is false. The toast is
 * posted to the UI thread, so the result may arrive on any thread.
 */
package app.feedback.ui

import app.utils.ToastUtils

class ShareFailureHandler(private val fragment: CertificateFragment) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (!result) {
            fragment.baseActivity.runOnUiThread { showShareFailure(fragment) }
        }
    }

    private fun showShareFailure(fragment: CertificateFragment) {
        ToastUtils.showToast(fragment.requireContext(), "分享失败")
    }
}
