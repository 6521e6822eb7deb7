/*
 * Loads a page of member students through TeacherRepository and passes the result to a caller
 * callback by way of LiveData. getList shows the loading dialog and sends the request. It then
 * stores the result in memberStudentsResult and observes it with a new HonorStudentsObserver,
 * which delivers the bean, removes itself and dismisses the dialog. The companion gives that
 * observer access to the private LiveData and the requestScope.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.kit.base.utils.RequestScope
import com.melbelix.baselib.bean.res.MemberStudentsListBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.repository.TeacherRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

class HonorStudentsViewModel : BaseRvViewModel<TeacherRepository>() {

    companion object {
        fun getStudentsResult(model: HonorStudentsViewModel): MutableLiveData<Message<MemberStudentsListBean>> {
            return model.memberStudentsResult
        }

        fun getLoadingDialog(model: HonorStudentsViewModel): RequestScope {
            return model.requestScope
        }
    }

    private val memberStudentsResult = MutableLiveData<Message<MemberStudentsListBean>>()

    fun getList(
        owner: LifecycleOwner,
        context: Context,
        page: Int,
        size: Int,
        call: (MemberStudentsListBean) -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.getMemberStudentsList(page, size)
        }, {
            memberStudentsResult.value = it
            // LiveData hands its latest value to a newly active observer, so this observer
            // receives the value set just above.
            memberStudentsResult.observe(
                owner,
                HonorStudentsObserver(this, call)
            )
        })
    }


}
