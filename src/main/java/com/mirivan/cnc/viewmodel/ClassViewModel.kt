/*
 * Loads the course tab's unread flag and the member's courses through the repository. Each load
 * hands the request's Message to a LiveData, then observes it once with a SimpleObserver that
 * removes itself on success or failure, so repeated loads do not stack observers. Loading courses
 * can show the shared loading dialog, and both outcomes dismiss it.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.SpUtils
import com.melbelix.baselib.bean.res.MemberCourseData
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.ClassRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

/**
 * Course tab: the member's courses and the unread-message dot. The four flags are the
 * visibilities fragment_class binds (true shows the view).
 */
class ClassViewModel : BaseRvViewModel<ClassRepository>() {
    val unreadFlag = MutableLiveData<Boolean>()
    val contentVisible = MutableLiveData<Boolean>()
    val errorVisible = MutableLiveData<Boolean>()
    val loadingVisible = MutableLiveData<Boolean>()

    private val unreadResult = MutableLiveData<Message<Boolean>>()
    private val coursesResult = MutableLiveData<Message<MemberCourseData>>()

    fun loadUnreadFlag(owner: LifecycleOwner, context: Context, call: (Boolean) -> Unit) {
        // The member id is read from stored preferences and is empty by default.
        sendBaseResponseRequest({ mRepository.getUnreadFlag(SpUtils.getString("user_member_id", "")) }) {
            unreadResult.value = it
            // The value is set before observing, so the observer receives it as soon as the owner
            // is active.
            unreadResult.observe(owner, object : SimpleObserver<Boolean> {
                override fun onSuccess(data: Boolean?) {
                    // A null flag counts as false, both for the LiveData and for the callback.
                    unreadFlag.value = data == true
                    call(data == true)
                    unreadResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    unreadResult.removeObserver(this)
                }
            })
        }
    }

    /**
     * The loading dialog shows only when isShowDialog is true.
     */
    fun loadMemberCourses(owner: LifecycleOwner, context: Context, isShowDialog: Boolean?, call: (MemberCourseData) -> Unit) {
        if (isShowDialog == true) requestScope.show(context)
        sendBaseResponseRequest({ mRepository.memberCourses() }) {
            coursesResult.value = it
            coursesResult.observe(owner, object : SimpleObserver<MemberCourseData> {
                override fun onSuccess(data: MemberCourseData?) {
                    // A null course payload skips the callback but still dismisses the dialog.
                    if (data != null) call(data)
                    requestScope.hide()
                    coursesResult.removeObserver(this)
                }

                override fun onFail(code: Int, msg: String?) {
                    // On failure the caller's callback is not invoked; only the dialog is
                    // dismissed.
                    requestScope.hide()
                    coursesResult.removeObserver(this)
                }
            })
        }
    }
}
