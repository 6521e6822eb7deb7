/*
 * Wraps repository calls for subclasses of a network ViewModel, so that each request's outcome
 * arrives as a Message. Two methods start a coroutine through launchUI and pass the Message to a
 * callback; sendBaseResponseRequestSync instead suspends and returns the Message to a caller that
 * is already inside a coroutine. All three methods build any failure as a fail Message from the
 * error's code and errMsg.
 */
package com.melbelix.baselib.viewModel

import androidx.lifecycle.MutableLiveData
import app.kit.base.utils.RequestScope
import com.melbelix.baselib.bean.TokenBean
import com.melbelix.baselib.network.BaseNetViewModel
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.IBaseResponse
import com.melbelix.baselib.network.Message
import kotlinx.coroutines.CoroutineScope

open class AppModelNet<T : BaseRepository> : BaseNetViewModel<T>() {

    val requestScope = RequestScope()

    val tokenMessage = MutableLiveData<Message<TokenBean>>()

    fun <Data> sendBaseResponseRequest(
        makeRequest: suspend CoroutineScope.() -> IBaseResponse<Data>,
        callback: (result: Message<Data>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getBaseResponseMessageWithError(makeRequest) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            // callback runs inside the launchUI coroutine, only after the request has finished.
            callback(message ?: return@launchUI)
        }
    }

    /**
     * This method must be called from a coroutine, and it returns a null result to the caller
     * rather than dropping it.
     */
    suspend fun <Data> sendBaseResponseRequestSync(
        block: suspend CoroutineScope.() -> IBaseResponse<Data>
    ): Message<Data>? {
        return mRepository.getBaseResponseMessageWithError(block) {
            Message.getFailMessage(it.code, it.errMsg)
        }
    }

    /**
     * Here makeRequest yields the data itself, which may be null, not an IBaseResponse wrapper.
     */
    fun <Data> sendRequest(
        makeRequest: suspend CoroutineScope.() -> Data?,
        callback: (result: Message<Data>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getResponseWithError(makeRequest) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            // When the repository yields null, the labelled return ends the coroutine and callback
            // never runs.
            callback(message ?: return@launchUI)
        }
    }
}
