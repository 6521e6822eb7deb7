/*
 * Sends course-purchase requests through CourseRepository and hands each result back to the screen
 * through a callback. Every request method follows one path: show the loading dialog from
 * requestScope, run the repository call inside sendBaseResponseRequest, then push the returned
 * Message into a private per-request LiveData and observe it with a SimpleObserver bound to the
 * caller's LifecycleOwner. Successful order and period results are also kept in toOrderBean and
 * choosePeriodBean, so other observers can read the latest one. The two payment methods build the
 * same request from a ToOrderBean and a price, and differ only in the repository call and the
 * result type.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.ItemVOList
import com.melbelix.baselib.bean.SavePeriodReq
import com.melbelix.baselib.bean.WxPayReq
import com.melbelix.baselib.bean.res.ChoosePeriodBean
import com.melbelix.baselib.bean.res.CoursePublicsListBean
import com.melbelix.baselib.bean.res.ToOrderBean
import com.melbelix.baselib.bean.res.WxpayRes
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.CourseRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel
import app.bridge.SpUtils
import java.math.BigDecimal

class BuyCourseViewModel : BaseRvViewModel<CourseRepository>() {

    /**
     * Private per-request channel that exists only to route one Message to the observer attached
     * in toOrder; that owner's observers are cleared on every call.
     */
    private val toOrderResult = MutableLiveData<Message<ToOrderBean>>()

    private val choosePeriodResult = MutableLiveData<Message<ChoosePeriodBean>>()


    private val savePeriodResult = MutableLiveData<Message<String>>()

    val publicsListResult = MutableLiveData<Message<CoursePublicsListBean>>()


    /**
     * Holds the last ToOrderBean that arrived with a non-null body. It is set just before call
     * runs, so active observers of this field see the order no later than the callback does.
     */
    val toOrderBean = MutableLiveData<ToOrderBean>()


    /**
     * Holds the last ChoosePeriodBean that arrived with a non-null body, set in the same order as
     * toOrderBean.
     */
    val choosePeriodBean = MutableLiveData<ChoosePeriodBean>()


    private val wxPayResult = MutableLiveData<Message<WxpayRes>>()

    private val aloPayResult = MutableLiveData<Message<String>>()

    val PERIOD_TYPE_DEFAULT = 2

    val ORDER_TYPE_COURSE = 2

    /**
     * Both payment requests also use this value as the item qty, giving 1.
     */
    val payStatusPending: Int = 1

    fun savePeriod(
        owner: LifecycleOwner,
        context: Context,
        trainingCampId: String,
        trainingCampPeriodId: String,
        memberId: String,
        failCall: () -> Unit,
        call: () -> Unit
    ) {
        // Dismissed only from the observer below, on both the success branch and the fail branch.
        requestScope.show(context)
        // The savePeriod response is typed as a String.
        sendBaseResponseRequest({
            val req =
                SavePeriodReq(trainingCampId, trainingCampPeriodId, memberId)
            return@sendBaseResponseRequest mRepository.savePeriod(req)
        }
        ) { result ->
            savePeriodResult.removeObservers(owner)
            savePeriodResult.value = result
            // A success with a null body calls neither call nor failCall; only the loading dialog
            // is dismissed.
            savePeriodResult.observe(owner, object : SimpleObserver<String> {
                override fun onSuccess(t: String?) {
                    // t only decides whether call runs; the String itself is not passed on.
                    t?.let { call() }
                    requestScope.dismiss()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    failCall()
                    requestScope.dismiss()
                }
            })
        }
    }

    fun toOrder(
        owner: LifecycleOwner,
        context: Context,
        id: String,
        call: (ToOrderBean) -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            return@sendBaseResponseRequest mRepository.toOrder(
                id
            )
        }
        ) { result ->
            toOrderResult.removeObservers(owner)
            // Clearing this owner's observers first keeps an observer from an earlier call from
            // firing again on the new Message. Setting value before observe lets the new observer
            // receive it on attach once the owner is at least started. setValue must run on the
            // main thread, so this callback has to be delivered there.
            toOrderResult.value = result
            toOrderResult.observe(owner, object : SimpleObserver<ToOrderBean> {
                // A null body still dismisses the dialog but skips both the cached field and call.
                override fun onSuccess(t: ToOrderBean?) {
                    t?.let {
                        toOrderBean.value = it
                        call(it)
                    }
                    requestScope.dismiss()
                }

                // Failures only dismiss the dialog; errCode and errMsg are dropped and call is not
                // invoked.
                override fun onFail(errCode: Int, errMsg: String?) {
                    requestScope.dismiss()
                }
            })
        }
    }

    fun choosePeriod(
        owner: LifecycleOwner,
        context: Context,
        id: String,
        call: (ChoosePeriodBean) -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            return@sendBaseResponseRequest mRepository.choosePeriod(id)
        }
        ) { result ->
            choosePeriodResult.removeObservers(owner)
            // Same replace-then-observe order as in toOrder.
            choosePeriodResult.value = result
            choosePeriodResult.observe(owner, object : SimpleObserver<ChoosePeriodBean> {
                override fun onSuccess(t: ChoosePeriodBean?) {
                    t?.let {
                        choosePeriodBean.value = it
                        call(it)
                    }
                    requestScope.dismiss()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    requestScope.dismiss()
                }

            })
        }
    }


    // 微信支付
    fun wxPay(
        owner: LifecycleOwner,
        context: Context,
        id: String,
        trainingCampId: String,
        toOrderBean: ToOrderBean,
        price: BigDecimal,
        call: (WxpayRes) -> Unit
    ) {
        // The toOrderBean parameter shadows the field of the same name, so productName below comes
        // from the caller's order, not from the cached one.
        requestScope.show(context)
        sendBaseResponseRequest({

            // The same price fills the notes amount, the unit price and the total price below, so
            // one BigDecimal of 99.00 sends 99.00 in all three.
            val data = ItemVOList(
                notesAmount = price,
                productName = toOrderBean.trainingName,
                productType = 10,
                qty = payStatusPending,
                trainingCampId = trainingCampId,
                trainingCampPeriodId = id,
                unitPrice = price
            )
            // memberId is read from SpUtils under user_member_id, and the other request fields are
            // fixed. With one item of qty 1, totalPrice equals the item's unitPrice.
            val req =
                WxPayReq(
                    memberId = SpUtils.getString("user_member_id", ""),
                    paymentSource = 20,
                    qty = 1,
                    source = 10,
                    totalPrice = price,
                    type = 10,
                    itemVOList = listOf(data)
                )
            // The same Message flow as in toOrder follows, and only a non-null WxpayRes reaches
            // call.
            return@sendBaseResponseRequest mRepository.wxPay(req)
        }) { result ->
            wxPayResult.removeObservers(owner)
            wxPayResult.value = result
            wxPayResult.observe(owner, object : SimpleObserver<WxpayRes> {
                override fun onSuccess(t: WxpayRes?) {
                    t?.let { call(it) }
                    requestScope.dismiss()
                }

                override fun onFail(errCode: Int, errMsg: String?) {
                    requestScope.dismiss()
                }
            })
        }
    }

    // 阿里支付
    fun aloPay(
        owner: LifecycleOwner,
        context: Activity,
        id: String,
        trainingCampId: String,
        toOrderBean: ToOrderBean,
        price: BigDecimal,
        call: (String) -> Unit
    ) {
        // Builds the same item and request as wxPay, with the toOrderBean parameter again
        // shadowing the field.
        requestScope.show(context)
        sendBaseResponseRequest({

            // Identical ItemVOList to wxPay: price fills notesAmount and unitPrice, and qty is
            // payStatusPending, that is, 1.
            val data = ItemVOList(
                notesAmount = price,
                productName = toOrderBean.trainingName,
                productType = 10,
                qty = payStatusPending,
                trainingCampId = trainingCampId,
                trainingCampPeriodId = id,
                unitPrice = price
            )
            // The request type is WxPayReq here too; only the repository method differs.
            val req =
                WxPayReq(
                    memberId = SpUtils.getString("user_member_id", ""),
                    paymentSource = 20,
                    qty = 1,
                    source = 10,
                    totalPrice = price,
                    type = 10,
                    itemVOList = listOf(data)
                )
            // ailAppPay yields a String body, which goes to call as it is when non-null.
            return@sendBaseResponseRequest mRepository.ailAppPay(req)
        }) { result ->
            aloPayResult.removeObservers(owner)
            aloPayResult.value = result
            aloPayResult.observe(owner, object : SimpleObserver<String> {
                override fun onSuccess(t: String?) {
                    t?.let { call(it) }
                    requestScope.dismiss()
                }

                // As in the other methods, a failure closes the dialog without any callback.
                override fun onFail(errCode: Int, errMsg: String?) {
                    requestScope.dismiss()
                }
            })
        }
    }
}
