package com.melbelix.baselib.viewModel

import androidx.lifecycle.MutableLiveData
import app.kit.base.utils.RequestScope
import com.melbelix.baselib.bean.TokenBean
import com.melbelix.baselib.network.BaseNetViewModel
import com.melbelix.baselib.network.BaseRepository
import com.melbelix.baselib.network.IBaseResponse
import com.melbelix.baselib.network.Message
import kotlinx.coroutines.CoroutineScope

/**
 * Base view model whose request helpers turn an error into a fail Message built from the error's
 * code and errMsg, so callers handle one Message type.
 */
open class AppModelNet<T : BaseRepository> : BaseNetViewModel<T>() {

    val requestScope = RequestScope()

    val tokenMessage = MutableLiveData<Message<TokenBean>>()

    fun <Data> sendBaseResponseRequest(
        block: suspend CoroutineScope.() -> IBaseResponse<Data?>,
        onResult: (result: Message<Data?>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getBaseResponseMessageWithError(block) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            // onResult runs inside the launchUI coroutine, only after the request has finished.
            onResult(message)
        }
    }

    /**
     * Suspending form: runs in the caller's coroutine instead of launchUI and returns the Message,
     * so results can be awaited or chained.
     */
    suspend fun <Data> sendBaseResponseRequestSync(
        block: suspend CoroutineScope.() -> IBaseResponse<Data?>
    ): Message<Data?> {
        return mRepository.getBaseResponseMessageWithError(block) {
            Message.getFailMessage(it.code, it.errMsg)
        }
    }

    /**
     * For blocks returning bare data rather than an IBaseResponse wrapper.
     */
    fun <Data> sendRequest(
        block: suspend CoroutineScope.() -> Data?,
        onResult: (result: Message<Data?>) -> Unit
    ) {
        this.launchUI {
            val message = mRepository.getResponseWithError(block) {
                Message.getFailMessage(it.code, it.errMsg)
            }

            onResult(message)
        }
    }
}
