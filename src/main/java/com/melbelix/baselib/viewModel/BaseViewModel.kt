/*
 * Gives subclasses helpers that run coroutines in one scope tied to the view model. Blocks can run
 * on the IO pool and come back as a Deferred, as a plain suspended result, or as a Result holding
 * the value or the error. UI blocks run on the main thread with a handler that prints errors. All
 * of them share one SupervisorJob, so onCleared cancels every coroutine they started.
 */
package com.melbelix.baselib.viewModel

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import app.util.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel(), LifecycleObserver {

    //create job
    private val viewModelJobs = SupervisorJob()

    //create UI Scope
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJobs)
    /**
     * doUILaunch uses this as its default handler, so uncaught errors from UI blocks get their
     * stack traces printed.
     */
    private val exceptionHandler: CoroutineExceptionHandler = ExceptionPrinter()

    /**
     * 在IO线程池中异步执行，返回 Deferred
     */
    suspend fun <T> doIOAsync(block: suspend CoroutineScope.() -> T): Deferred<T> = uiScope.async(Dispatchers.IO) {
        return@async block()
    }

    /**
     * 上下文切换到IO线程池
     */
    suspend fun <T> doIOLaunch(block: suspend CoroutineScope.() -> T): T = withContext(uiScope.coroutineContext + Dispatchers.IO) {
        return@withContext block()
    }

    /**
     *  开启一个协程做IO操作，结果或异常包装在 Result 中返回
     */
    suspend fun <T> doIOSuspend(block: suspend CoroutineScope.() -> T): Result<T> = suspendCoroutine <Result<T>> { cont ->
        uiScope.launch(Dispatchers.IO) {
            // An exception from block reaches the caller as Result(null, e) rather than being
            // thrown into the caller's coroutine.
            try {
                val actionData=block()
                cont.resume(Result(actionData, null))
            } catch (e: Throwable) {
                e.printStackTrace()
                cont.resume(Result(null, e))
            }
        }
    }

    /**
     * 开启一个协程刷新UI，默认使用打印异常的 exceptionHandler
     */
    fun doUILaunch(handler: CoroutineExceptionHandler = exceptionHandler, block: suspend CoroutineScope.() -> Unit) {
        uiScope.launch(Dispatchers.Main + handler) {
            block()
        }
    }

    public override fun onCleared() {
        super.onCleared()
        // Cancelling the SupervisorJob stops every coroutine still running in uiScope.
        viewModelJobs.cancel()
    }
}
