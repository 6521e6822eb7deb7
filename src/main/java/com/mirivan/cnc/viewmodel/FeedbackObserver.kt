/*
 * Closes the feedback loading dialog once the feedback result arrives, and runs the caller's
 * callback first when the request succeeded.
 */
package com.mirivan.cnc.viewmodel

import com.melbelix.baselib.network.SimpleObserver

class FeedbackObserver(private val callback: () -> Unit,private val model:FeedbackViewModel) : SimpleObserver<Boolean> {

    override fun onSuccess(data: Boolean?) {
        callback()
        FeedbackViewModel.getLoadingDialog(model).dismiss()
    }

    override fun onFail(code: Int, msg: String?) {
        FeedbackViewModel.getLoadingDialog(model).dismiss()
    }
}
