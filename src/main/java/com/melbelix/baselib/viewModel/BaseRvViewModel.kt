/*
 * Provides the same request helpers as AppModelNet, adding a LiveData of result items of any type
 * and a holder for an Activity. Each request runs in a launchUI coroutine, and a failure reaches
 * the callback as a fail Message. onCleared empties both the holder and the list.
 */
package com.melbelix.baselib.viewModel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.holder.ValueHolder
import app.kit.base.utils.RequestScope
import com.melbelix.baselib.bean.TokenBean
import com.melbelix.baselib.network.BaseNetViewModel
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.IBaseResponse
import com.melbelix.baselib.network.Message
import kotlinx.coroutines.CoroutineScope

open class BaseRvViewModel<T : BaseRepository> : BaseNetViewModel<T>() {

    /**
     * 请求的结果列表
     */
    val resultList = MutableLiveData<MutableList<Any>>()

    //Activity持有者
    val activityHolder = ValueHolder<Activity>()

    val requestScope = RequestScope()

    val tokenMessage = MutableLiveData<Message<TokenBean>>()

    /**
     * callback is called inside the launchUI coroutine once the request ends; on error it gets a
     * fail Message carrying the error's code and errMsg.
     */
    fun <Data> sendBaseResponseRequest(
        makeRequest: suspend CoroutineScope.() -> IBaseResponse<Data>,
        callback: (result: Message<Data>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getBaseResponseMessageWithError(makeRequest) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            // When the repository returns null, return@launchUI exits the coroutine, so callback
            // is skipped.
            callback(message ?: return@launchUI)
        }
    }

    /**
     * makeRequest returns the raw data, which may be null, instead of an IBaseResponse.
     */
    fun <Data> sendRequest(
        makeRequest: suspend CoroutineScope.() -> Data?,
        callback: (result: Message<Data>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getResponseWithError(makeRequest) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            callback(message ?: return@launchUI)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing the stored Activity here means this ViewModel holds no reference to it once
        // cleared.
        activityHolder.setValue(null)
        // postValue queues the null for the main thread instead of setting it at once, so
        // observers that are still attached receive a cleared list.
        this.resultList.postValue(null)
    }
}
