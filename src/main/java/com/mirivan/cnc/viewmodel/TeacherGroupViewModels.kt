/*
 * Requests one page of the lecturer list and hands a non-null result to the caller's callback. A
 * loading indicator is shown for the duration of the request. Each response is pushed into a
 * private LiveData and read back by a freshly attached observer that splits it into success and
 * failure.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.MemberLecturersListBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.TeacherRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class TeacherGroupViewModels : BaseRvViewModel<TeacherRepository>() {

    /**
     * Private, so only the observer attached in loadList reads it.
     */
    private val listMessage: MutableLiveData<Message<MemberLecturersListBean>> = MutableLiveData()

    /**
     * currentPage and pageSize go straight to the repository; the indicator is hidden on success
     * and failure alike.
     */
    fun loadList(owner: LifecycleOwner, context: Context, currentPage: Int, pageSize: Int, success: (MemberLecturersListBean) -> Unit) {
        requestScope.showLoading(context)
        sendBaseResponseRequest({ mRepository.getLecturersList(currentPage, pageSize) }) {
            // Dropping the owner's earlier observer keeps a previous page's success callback from
            // firing for this response.
            listMessage.removeObservers(owner)
            listMessage.value = it
            listMessage.observe(owner, object : SimpleObserver<MemberLecturersListBean> {

                override fun onSuccess(t: MemberLecturersListBean?) {
                    if (t != null) {
                        success.invoke(t)
                    }
                    requestScope.hideLoading()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.hideLoading()
                }
            })
        }
    }
}
