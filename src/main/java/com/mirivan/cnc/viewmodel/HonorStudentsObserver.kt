/*
 * Handles one student-list response: on success it passes a non-null bean to the callback, and in
 * both outcomes it detaches itself from the model's result LiveData and dismisses the loading
 * dialog.
 */
package com.mirivan.cnc.viewmodel

import com.melbelix.baselib.bean.res.MemberStudentsListBean
import com.melbelix.baselib.network.SimpleObserver

class HonorStudentsObserver(
    private val model: HonorStudentsViewModel,
    private val callback: (MemberStudentsListBean) -> Unit,
) : SimpleObserver<MemberStudentsListBean> {

    override fun onSuccess(bean: MemberStudentsListBean?) {

        bean?.let {
            callback(it)
        }
        // Once removed, this observer is not called again when a later getList sets a new value.
        HonorStudentsViewModel.getStudentsResult(model).removeObserver(this)
        HonorStudentsViewModel.getLoadingDialog(model).dismiss()

    }

    override fun onFail(code: Int, msg: String?) {
        HonorStudentsViewModel.getLoadingDialog(model).dismiss()
        HonorStudentsViewModel.getStudentsResult(model).removeObserver(this)
    }
}
