/*
 * Holds order-detail and invoice-saving state for the order screens, built on AppModelNet with an
 * OrderRepository. Each request method first calls requestScope.show and then sends the repository
 * call. Its result Message goes into a private LiveData, which is then observed with a
 * SimpleObserver. That observer updates state or runs the caller's callback, and calls
 * requestScope.dismiss on both success and failure. The Boolean LiveData fields are returned by
 * getters as mutable holders for the screen's loading, refresh, empty and error views.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.utils.ToastUtils
import com.melbelix.baselib.bean.SaveInvoiceReq
import com.melbelix.baselib.bean.res.OrderDetailBean
import com.melbelix.baselib.bean.res.OrderListBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.OrderRepository
import com.melbelix.baselib.viewModel.AppModelNet

class OrderViewModel : AppModelNet<OrderRepository>() {
    val orderList = MutableLiveData<Message<List<OrderListBean>>>()
    private val orderDetailMessage = MutableLiveData<Message<OrderDetailBean>>()
    private val invoiceMessage = MutableLiveData<Message<BaseResponse<String>>>()
    /**
     * Latest loaded detail; it is written only by loadOrderDetail, and only when the returned bean
     * is non-null.
     */
    private val orderDetail: MutableLiveData<OrderDetailBean> = MutableLiveData()

    //等待框
    private var loading = MutableLiveData<Boolean>()
    //刷新
    private var refreshing = MutableLiveData<Boolean>()
    //空布局
    private var empty = MutableLiveData<Boolean>()
    //网络错误
    private var error = MutableLiveData<Boolean>()

    /**
     * Starts with loading true and refreshing false, while empty and error hold no value until a
     * caller sets them.
     */
    init {
        loading.value = true
        refreshing.value = false
    }

    fun getOrderDetail(): MutableLiveData<OrderDetailBean> {
        return orderDetail
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getRefreshing(): MutableLiveData<Boolean> {
        return refreshing
    }

    fun getEmpty(): MutableLiveData<Boolean> {
        return empty
    }

    fun getError(): MutableLiveData<Boolean> {
        return error
    }

    /**
     * Fetches the detail for id. A non-null bean is stored in orderDetail before it is passed to
     * call, so observers of getOrderDetail already have it when the callback runs. A null bean or
     * a failure only dismisses requestScope.
     */
    fun loadOrderDetail(owner: LifecycleOwner, context: Context,id:String, call:(OrderDetailBean)->Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.orderDetail(id)
        }, {
            // Dropping every observer this owner attached in an earlier call keeps repeated loads
            // from stacking observers that would all fire on the new value.
            orderDetailMessage.removeObservers(owner)
            // The value is set before observing; LiveData hands its current value to a newly added
            // observer once the owner is active, so this result still reaches it.
            orderDetailMessage.value = it
            orderDetailMessage.observe(
                owner,
                object : SimpleObserver<OrderDetailBean> {
                    override fun onSuccess(bean: OrderDetailBean?) {
                        bean?.let { value ->
                            getOrderDetail().value = value
                            call(value)
                        }
                        requestScope.dismiss()
                    }

                    override fun onFail(code: Int, message: String?) {
                        requestScope.dismiss()
                    }
                }
            )
        })
    }
    /**
     * Saves the invoice and runs call only when the returned BaseResponse reports success;
     * otherwise its msg() is shown as a toast. Here the observer receives the whole BaseResponse
     * and checks success itself.
     */
    fun saveInvoice(owner: LifecycleOwner, context:Context, saveInvoiceReq: SaveInvoiceReq, call:()->Unit){
        requestScope.show(context)
        sendRequest({
            mRepository.saveInvoice(saveInvoiceReq)
        }, {
            invoiceMessage.removeObservers(owner)
            invoiceMessage.value = it
            invoiceMessage.observe(
                owner,
                object : SimpleObserver<BaseResponse<String>> {
                    override fun onSuccess(response: BaseResponse<String>?) {
                        // A null response skips both call and the toast, but requestScope is still
                        // dismissed.
                        response?.let {
                            if (it.isSuccess()) {
                                call()
                            } else {
                                ToastUtils.showToast(context, it.msg())
                            }
                        }
                        requestScope.dismiss()
                    }

                    override fun onFail(code: Int, message: String?) {
                        requestScope.dismiss()
                    }
                }
            )
        })
    }
}
