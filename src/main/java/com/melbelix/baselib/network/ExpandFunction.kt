/*
 * Adds a two-lambda observe to LiveData of Message values by wrapping the lambdas in a
 * SimpleObserver.
 */
package com.melbelix.baselib.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 返回体简化
 */
fun <T : Any> MutableLiveData<Message<T>>.observe(
    owner: LifecycleOwner,
    onSuccess: (data: T) -> Unit,
    onFail: (error: Int, message: String) -> Unit
) {
    this.observe(owner, object : SimpleObserver<T> {
        override fun onSuccess(value: T?) {
            // A null value returns early, so onSuccess is skipped.
            onSuccess(value ?: return)
        }

        override fun onFail(code: Int, message: String?) {
            onFail(code, message.orEmpty())
        }
    })
}
