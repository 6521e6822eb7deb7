package com.melbelix.baselib.network

import androidx.lifecycle.viewModelScope
import app.utils.ClassUtils
import com.melbelix.baselib.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseNetViewModel<T> : BaseViewModel() {

    // Repository instance created from this view model's generic type argument
    val mRepository by lazy { ClassUtils.getGenericClass(this).getDeclaredConstructor().newInstance() }

    /**
     * 启动协程
     * @param block 协程代码块
     * @return Job
     */
    fun launchUI(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

    /**
     * 启动协程
     * @param block 协程代码块
     * @return Job
     */
    fun launchUISync(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch { block() }

}
