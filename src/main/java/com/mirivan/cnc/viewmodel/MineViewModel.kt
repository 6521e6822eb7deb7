package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.AppUtils
import app.bridge.SpUtils
import app.utils.ToastUtils
import com.melbelix.baselib.bean.res.TrainingCampInfoBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.AccountRepository
import com.melbelix.baselib.viewModel.AppModelNet

/**
 * Mine tab, my account and the change of a camp period: unread flag, profile update, logout, the
 * camp info and the period change. The member is the stored user_member_id.
 */
class MineViewModel : AppModelNet<AccountRepository>() {

    val unreadFlag = MutableLiveData<Boolean>()
    val vipStatus = MutableLiveData<Boolean>()
    val version = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val enabled = MutableLiveData<Boolean>()
    val dateText = MutableLiveData<String>()
    private val trainingCamp = MutableLiveData<TrainingCampInfoBean>()

    init {
        AppUtils.getApplication()?.let {
            version.value = "v" + it.packageManager.getPackageInfo(it.packageName, 0).versionName
        }
    }

    fun getTrainingCamp(): MutableLiveData<TrainingCampInfoBean> {
        return trainingCamp
    }

    private fun memberId() = SpUtils.getString("user_member_id", "")

    fun loadUnreadFlag(owner: LifecycleOwner, context: Context, call: (Boolean) -> Unit) {
        sendBaseResponseRequest({ mRepository.getUnreadFlag(memberId()) }) {
            deliver(owner, context, it) { flag ->
                unreadFlag.value = flag
                call(flag)
            }
        }
    }

    /**
     * Sends every profile field; portraitOssid is the picture's URL, sent as portrait.
     */
    fun updateInfo(
        owner: LifecycleOwner, context: Context, nickName: String, sex: Int, birthTime: String,
        phone: String, portraitOssid: String, call: () -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.memberUpdate(memberId(), nickName, sex, birthTime, phone, portraitOssid)
        }) { deliver(owner, context, it) { call() } }
    }

    fun logout(owner: LifecycleOwner, context: Context, call: () -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({ mRepository.logout(memberId()) }) {
            deliver(owner, context, it) { call() }
        }
    }

    fun loadTrainingCamp(owner: LifecycleOwner, context: Context, id: String, call: (TrainingCampInfoBean) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({ mRepository.getTrainingCampInfo(id) }) {
            deliver(owner, context, it) { camp ->
                trainingCamp.value = camp
                call(camp)
            }
        }
    }

    /**
     * Moves the member from the period [sourcePeriodId] to [targetPeriodId]; the source is "app".
     */
    fun updatePeriod(
        owner: LifecycleOwner, context: Context, sourcePeriodId: String, targetPeriodId: String,
        reason: String, call: () -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.updatePeriod(memberId(), sourcePeriodId, targetPeriodId, "app", reason)
        }) { deliver(owner, context, it) { call() } }
    }

    /**
     * Hands one result to [call] once [owner] is started; a refused call shows the server's message.
     */
    private fun <T> deliver(owner: LifecycleOwner, context: Context, message: Message<T>, call: (T) -> Unit) {
        MutableLiveData(message).observe(owner, object : SimpleObserver<T> {
            override fun onSuccess(data: T?) {
                requestScope.dismiss()
                data?.let(call)
            }

            override fun onFail(code: Int, msg: String?) {
                requestScope.dismiss()
                ToastUtils.showToast(context, msg)
            }
        })
    }
}
