/*
 * Fetches one page of articles, optionally filtered by title and category, and hands the list to
 * the caller. The request shows a loading indicator, stores the result Message in articlesLiveData
 * and attaches a one-shot ArticlesObserver for the given owner. That observer passes data() to the
 * callback on success and toasts msg() on a non-success response. In every case it dismisses
 * loading and removes itself.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.utils.ToastUtils
import com.melbelix.baselib.bean.res.ArticlestsList
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.ConsultRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel

/**
 * Consult 资讯相关 ViewModel
 */
class ConsultViewModel : BaseRvViewModel<ConsultRepository>() {

    /**
     * 文章列表 LiveData
     */
    val articlesLiveData = MutableLiveData<Message<BaseResponse<ArticlestsList>>>()

    /**
     * 获取文章列表
     */
    fun fetchArticles(
        owner: LifecycleOwner,
        context: Context,
        page: Int,
        pageSize: Int,
        title: String?,
        category: String?,
        call: (ArticlestsList) -> Unit
    ) {
        // page, pageSize, title and category go to articlesList unchanged, including null filters.
        requestScope.showLoading(context = context)
        sendRequest(
            makeRequest = {
                mRepository.articlesList(page, pageSize, title, category)
            },
            callback = { message ->
                articlesLiveData.setValue(message)
                articlesLiveData.observe(owner, ArticlesObserver(this, call, context))
            }
        )
    }

    /**
     * 文章列表接口观察者
     */
    private class ArticlesObserver(
        private val model: ConsultViewModel,
        private val callback: (ArticlestsList) -> Unit,
        private val context: Context
    ) : SimpleObserver<BaseResponse<ArticlestsList>> {
        override fun onSuccess(response: BaseResponse<ArticlestsList>?) {
            response?.let {
                if (it.isSuccess()) {
                    // The callback runs only when isSuccess() is true; a null response skips both
                    // the callback and the toast.
                    callback.invoke(it.data())
                } else {
                    ToastUtils.showToast(context, it.msg())
                }
            }
            model.requestScope.dismissLoading()
            // Without this removal, each page fetch would add another observer, and every earlier
            // callback would also receive the next page's result.
            model.articlesLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            model.requestScope.dismissLoading()
            model.articlesLiveData.removeObserver(this)
        }
    }
}
