/*
 * Drives the phone, code and openid login flows on AccountRepository: most methods show a loading
 * dialog through requestScope, run a repository call via sendRequest, and hand the wrapped result
 * to a MutableLiveData. The result block detaches the owner's earlier observers, stores the value,
 * then observes it, so the new SimpleObserver gets the stored value once the owner is active and
 * routes it to a toast, the caller's callback and requestScope.dismiss. Successful logins write
 * the returned UserInfo fields through SpUtils before calling back. loginByWx only publishes to
 * wxLoginResult.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.SpUtils
import app.util.FormatUtils
import app.utils.ToastUtils
import com.melbelix.baselib.bean.SendCodeReq
import com.melbelix.baselib.bean.res.UserInfo
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.AccountRepository
import com.melbelix.baselib.viewModel.AppModelNet

/**
 * Description: 登录
 */
class LoginViewModel : AppModelNet<AccountRepository>() {
    /**
     * Each private holder is observed only inside its own method, where removeObservers(owner)
     * keeps one observer per owner, so an earlier request's callback does not run again for a
     * newer result.
     */
    private val sendCodeResult = MutableLiveData<Message<BaseResponse<String>>>()
    private val checkCodeResult = MutableLiveData<Message<BaseResponse<String>>>()
    private val phoneLoginResult = MutableLiveData<Message<BaseResponse<UserInfo>>>()
    /**
     * Unlike the other holders this one is public, because loginByWx sets it without attaching any
     * observer; the screen has to observe it itself to react to the result.
     */
    val wxLoginResult = MutableLiveData<Message<BaseResponse<UserInfo>>>()
    private val openidLoginResult = MutableLiveData<Message<BaseResponse<UserInfo>>>()

    val loadingState = MutableLiveData<Boolean>()

    /**
     * Only checks the string through FormatUtils and sends nothing.
     */
    fun isPhoneValid(phone: String) = FormatUtils.isPhoneNumber(phone)

    fun sendCode(owner: LifecycleOwner, context: Context, phone: String, call: () -> Unit) {
        // The dialog opened here is closed only inside the observer callbacks, in both the success
        // and the fail branch, so whichever callback runs dismisses it.
        requestScope.showLoading(context)
        sendRequest({
            val sendCodeReq = SendCodeReq("1", phone)
            mRepository.sendCode(sendCodeReq)
        }, {
            sendCodeResult.removeObservers(owner)
            // The value is stored before observe is called; LiveData hands its latest value to a
            // newly added observer once the owner is active, which is how this result reaches the
            // callbacks below.
            sendCodeResult.value = it
            // A new observer is attached for every delivered result
            sendCodeResult.observe(owner, object : SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()) {
                            ToastUtils.showToast(context, it.data())
                            // call runs only when the response reports success, after the returned
                            // text is shown.
                            call()
                        } else {
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                    // Only sendCode shows a network-error toast on failure; the other flows just
                    // close the dialog.
                    ToastUtils.showToast(context, "网络异常，请检查网络后重试")
                }
            })
        })
    }

    fun checkCode(
        owner: LifecycleOwner,
        context: Context,
        phone: String,
        code: String,
        call: () -> Unit
    ) {
        requestScope.showLoading(context)
        sendRequest({
            mRepository.checkCode("1", phone, code)
        }, {
            checkCodeResult.removeObservers(owner)
            checkCodeResult.value = it
            checkCodeResult.observe(owner, object : SimpleObserver<BaseResponse<String>> {
                override fun onSuccess(t: BaseResponse<String>?) {
                    t?.let {
                        if (it.isSuccess()) {
                            // Here the callback runs before the toast, the reverse of the order in
                            // sendCode.
                            call()
                            ToastUtils.showToast(context, it.data())
                        } else {
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                }
            })
        })
    }

    fun loginByPhone(
        owner: LifecycleOwner,
        context: Context,
        phone: String,
        code: String,
        call: () -> Unit
    ) {
        requestScope.showLoading(context)
        sendRequest({
            mRepository.loginByPhone(phone, code, "111111", "1")
        }, {
            phoneLoginResult.removeObservers(owner)
            phoneLoginResult.value = it
            phoneLoginResult.observe(owner, object : SimpleObserver<BaseResponse<UserInfo>> {
                override fun onSuccess(t: BaseResponse<UserInfo>?) {
                    // A null response skips both branches, but dismiss below still runs.
                    t?.let {
                        if (it.isSuccess()) {
                            // All ten values are written before call(), so they are already stored
                            // when the caller's callback runs.
                            SpUtils.putValue("user_info", it.data())
                            SpUtils.putValue("user_member_id", it.data().memberId)
                            SpUtils.putValue("sessionId", it.data().sessionId)
                            SpUtils.putValue("user_nickname", it.data().nickName)
                            SpUtils.putValue("user_real_name", it.data().realName)
                            SpUtils.putValue("user_sex", it.data().sex)
                            SpUtils.putValue("user_pic_id", it.data().portrait)
                            SpUtils.putValue("user_birth_time", it.data().birthTime)
                            SpUtils.putValue("user_student_no", it.data().studentNo)
                            SpUtils.putValue("user_token", it.data().token)
                            call()
                        } else {
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                }
            })
        })
    }

    fun loginByWx(code: String) {
        sendRequest({
            mRepository.loginByWx(code, "123456", "1")
        }, {
            // No loading dialog and no SimpleObserver here; the result is only published.
            wxLoginResult.value = it
        })
    }

    fun loginByOpenid(
        owner: LifecycleOwner,
        context: Context,
        openid: String,
        unionid: String,
        phone: String,
        call: () -> Unit
    ) {
        requestScope.showLoading(context)
        sendRequest({
            mRepository.loginByOpenid(openid, unionid, phone, "123456", "1")
        }, {
            openidLoginResult.removeObservers(owner)
            openidLoginResult.value = it
            openidLoginResult.observe(owner, object : SimpleObserver<BaseResponse<UserInfo>> {
                override fun onSuccess(t: BaseResponse<UserInfo>?) {
                    t?.let {
                        if (it.isSuccess()) {
                            // Same keys in the same order as loginByPhone, so either login path
                            // writes the same set of values.
                            SpUtils.putValue("user_info", it.data())
                            SpUtils.putValue("user_member_id", it.data().memberId)
                            SpUtils.putValue("sessionId", it.data().sessionId)
                            SpUtils.putValue("user_nickname", it.data().nickName)
                            SpUtils.putValue("user_real_name", it.data().realName)
                            SpUtils.putValue("user_sex", it.data().sex)
                            SpUtils.putValue("user_pic_id", it.data().portrait)
                            SpUtils.putValue("user_birth_time", it.data().birthTime)
                            SpUtils.putValue("user_student_no", it.data().studentNo)
                            SpUtils.putValue("user_token", it.data().token)
                            call()
                        } else {
                            ToastUtils.showToast(context, it.msg())
                        }
                    }
                    requestScope.dismiss()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.dismiss()
                }
            })
        })
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so this block must stay
     * below the loadingState declaration for the property to exist when it is set.
     */
    init {
        loadingState.value = true
    }
}
