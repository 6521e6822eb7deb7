/*
 * A coroutine exception handler that prints each uncaught exception's stack trace; BaseViewModel
 * uses it as the default for doUILaunch.
 */
package com.melbelix.baselib.viewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionPrinter() : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
    }
}
