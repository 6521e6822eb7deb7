/*
 * Loads pages of member messages through AccountRepository for a list screen. getList calls
 * requestScope.show, then stores each response in messageLiveData and re-registers a
 * MessageObserver for the owner. That observer passes non-null results to call and dismisses
 * requestScope on success or failure.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.MessageBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.AccountRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel
import app.bridge.SpUtils

class MessageViewModel : BaseRvViewModel<AccountRepository>() {

    /**
     * refreshing has no initial value and is not set anywhere in this class.
     */
    var refreshing = MutableLiveData<Boolean>()

    val messageLiveData = MutableLiveData<Message<MessageBean>>()

    fun getList(
        owner: LifecycleOwner,
        context: Context,
        page: Int,
        rows: Int,
        isRefresh: Boolean,
        call: (MessageBean) -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            val memberId = SpUtils.getString("user_member_id", "")
            // page, rows and isRefresh are forwarded unchanged, together with the stored member
            // id.
            mRepository.memberList(page, rows, isRefresh, memberId)
        }, {
            // The owner's MessageObserver from the previous page load is removed first, so each
            // page is delivered once.
            messageLiveData.removeObservers(owner)
            messageLiveData.value = it
            messageLiveData.observe(owner, MessageObserver(this, call))
        })
    }

    class MessageObserver(
        private val model: MessageViewModel,
        private val call: (MessageBean) -> Unit
    ) : SimpleObserver<MessageBean?> {

        override fun onSuccess(result: MessageBean?) {
            result?.apply {
                call(this)
            }
            model.requestScope.dismiss()
        }

        /**
         * A failure only dismisses requestScope; call does not run.
         */
        override fun onFail(code: Int, error: String?) {
            model.requestScope.dismiss()
        }
    }
}
