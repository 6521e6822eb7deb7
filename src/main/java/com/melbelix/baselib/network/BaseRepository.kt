/*
 * Wraps suspend network calls so each caller gets success data, a ResponseThrowable error, or a
 * Message, instead of handling exceptions itself. Every path funnels through handleException,
 * which runs the request block inside a try/catch/finally. getBaseResponse unwraps IBaseResponse
 * results, and getResponse takes raw values. The Message variants sit on top and capture whichever
 * callback fired into a local result.
 */
package com.melbelix.baselib.network

import com.melbelix.baselib.bean.TokenBean
import com.melbelix.baselib.network.exception.ExceptionHandle
import com.melbelix.baselib.network.exception.ResponseThrowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

open class BaseRepository {

    /**
     * 全域統一接口錯誤處理
     */
    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        onError: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        onFinally: suspend CoroutineScope.() -> Unit
    ) {
        // coroutineScope gives the callbacks a CoroutineScope receiver and waits for any child
        // coroutines started in block before the finally runs.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                // Any Throwable, including the ResponseThrowable thrown for a failed response, is
                // converted by ExceptionHandle before onError sees it.
                onError(ExceptionHandle.handleException(e))
            } finally {
                // onFinally runs after success and after error alike.
                onFinally()
            }
        }
    }

    /**
     * [T] 不為空
     */
    suspend fun <T> getBaseResponse(
        block: suspend CoroutineScope.() -> IBaseResponse<T>?,
        onSuccess: (T) -> Unit = {},
        onError: (ResponseThrowable) -> Unit = {},
        onFinally: () -> Unit = {}
    ) {
        handleException(
            {
                // Only the request runs on Dispatchers.IO; onSuccess runs after withContext
                // returns, back on the caller's dispatcher.
                withContext(Dispatchers.IO) {
                    block()?.let {
                        if (it.isSuccess()) {
                            it.data()
                        } else {
                            // A non-success response becomes an exception carrying its code and
                            // msg, so it reaches onError through handleException.
                            throw ResponseThrowable(it.code(), it.msg())
                        }
                    }
                }?.run {
                    // A null from block, or null data, skips onSuccess without raising an error,
                    // so only onFinally runs.
                    onSuccess(this)
                }
            },
            {
                onError(it)
            },
            {
                onFinally()
            }
        )
    }

    /**
     * 回傳message
     * [T] 不為空
     */
    suspend fun <T> getBaseResponseMessage(
        block: suspend CoroutineScope.() -> IBaseResponse<T>?,
        onSuccess: (T) -> Message<T> = {
            Message.getSuccessMessage(it)
        },
        onError: (ResponseThrowable) -> Message<T> = {
            Message.getFailMessage(it.code, it.errMsg)
        },
        onFinally: () -> Message<T> = { Message.getFinishMessage() }
    ): Message<T>? {
        // Stays null unless onSuccess or onError assigns it; the Message returned by onFinally is
        // never stored.
        var result: Message<T>? = null
        getBaseResponse(
            { block() },
            {
                result = onSuccess(it)
            },
            {
                result = onError(it)
            }
        ) {
            onFinally()
        }
        // Null here means block yielded no response or no data.
        return result
    }

    /**
     * 回傳message(自訂錯誤訊息)
     * [T] 不為空
     */
    suspend fun <T> getBaseResponseMessageWithError(
        block: suspend CoroutineScope.() -> IBaseResponse<T>?,
        onError: (ResponseThrowable) -> Message<T>
    ): Message<T>? = getBaseResponseMessage(block, { Message.getSuccessMessage(it) }, { onError(it) })

    /**
     * [T] 可為空
     */
    suspend fun <T> getResponse(
        block: suspend CoroutineScope.() -> T?,
        onSuccess: suspend CoroutineScope.(T) -> Unit,
        onError: suspend CoroutineScope.(ResponseThrowable) -> Unit = {},
        onFinally: suspend CoroutineScope.() -> Unit = {}
    ) {
        handleException({
            withContext(Dispatchers.IO) {
                // Unlike getBaseResponse, a null result is turned into an error with code -1, so
                // onError fires.
                block() ?: throw ResponseThrowable(-1, "getResponse() response is null")
            }.run {
                onSuccess(this)
            }
        }, {
            onError(it)
        }, {
            onFinally()
        })
    }

    /**
     * 回傳message
     * [T] 可為空
     */
    suspend fun <T> getResponseMessage(
        block: suspend CoroutineScope.() -> T?,
        onSuccess: (T) -> Message<T> = {
            Message.getSuccessMessage(it)
        },
        onError: (ResponseThrowable) -> Message<T> = {
            Message.getFailMessage(it.code, it.errMsg)
        },
        onFinally: () -> Message<T> = { Message.getFinishMessage() }
    ): Message<T>? {
        // Null only if neither onSuccess nor onError ran.
        var result: Message<T>? = null
        getResponse(
            block = block,
            onSuccess = {
                result = onSuccess(it)
            }, onError = {
                result = onError(it)
            }
        ) {
            onFinally()
        }
        return result
    }

    /**
     * 回傳message(自訂錯誤訊息)
     * [T] 可為空
     */
    suspend fun <T> getResponseWithError(
        block: suspend CoroutineScope.() -> T?,
        onError: (ResponseThrowable) -> Message<T>
    ): Message<T>? = getResponseMessage(block, { Message.getSuccessMessage(it) }, { onError(it) })

    /**
     * Calls ApiService directly, without the IO switch or error wrapping used above.
     */
    suspend fun refreshToken(token: String, refresh: String): BaseResponse<TokenBean> =
        ApiService.refreshToken(token, refresh)

}
