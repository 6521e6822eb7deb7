/*
 * Loads home-page data and app config through HomeRepository and hands each result to a caller's
 * lambda. Each request calls requestScope.show, then stores the Message in a LiveData and
 * registers a fresh observer for the given owner. That observer balances the show with
 * requestScope.dismiss on both success and failure. ConfigObserver also writes config fields to
 * SpUtils before calling back.
 */
package com.mirivan.cnc.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.ConfigBean
import com.melbelix.baselib.bean.res.HomePageBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.HomeRepository
import com.melbelix.baselib.viewModel.AppModelNet
import app.bridge.SpUtils

class MainViewModel : AppModelNet<HomeRepository>() {

    val homeLiveData = MutableLiveData<Message<HomePageBean>>()

    fun getHomeData(owner: LifecycleOwner, context: Context, call: (HomePageBean) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({
            // The member id is read from SpUtils on every call, so a newly stored id applies to
            // the next request.
            val memberId = SpUtils.getString("user_member_id", "")
            mRepository.home(memberId)
        }, {
            // The owner's observer from an earlier call is removed first, so repeated calls leave
            // one observer on the LiveData and the callback runs once.
            homeLiveData.removeObservers(owner)
            // The value is set before observe, so the new observer receives this Message as soon
            // as the owner is active.
            homeLiveData.value = it
            homeLiveData.observe(owner, HomeObserver(this, call))
        })
    }

    val configLiveData = MutableLiveData<Message<ConfigBean?>>()

    fun fetchConfig(owner: LifecycleOwner, context: Context, call: (ConfigBean) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({
            // The version sent is a fixed literal in code, not read from package info.
            val curVersion = "2.2.9"
            mRepository.config(curVersion)
        }, {
            // The owner's ConfigObserver from an earlier call is removed first, so the stored
            // values are written and the callback is invoked once per call.
            configLiveData.removeObservers(owner)
            configLiveData.value = it
            configLiveData.observe(owner, ConfigObserver(this, call))
        })
    }

    class ConfigObserver(private val model: MainViewModel, private val call: (ConfigBean) -> Unit) :
        SimpleObserver<ConfigBean?> {

        /**
         * A null result skips both the stored values and the callback, but requestScope is still
         * dismissed.
         */
        override fun onSuccess(result: ConfigBean?) {
            result?.apply {
                SpUtils.putValue("customer_service", result.kefuWexinQrcodeImage)
                SpUtils.putValue("customer_wx_id", result.kefuWexinCode)
                SpUtils.putValue("examEnrollURL", result.examEnrollURL)
                SpUtils.putValue("examSiteURL", result.examSiteURL)
                // Only these two URLs are replaced by empty strings when null; the other fields
                // are stored as they come.
                SpUtils.putValue("examAgreementURL", result.examAgreementURL ?: "")
                SpUtils.putValue("examNoticeURL", result.examNoticeURL ?: "")
                SpUtils.putValue("teacherWexinQrcodeImage", result.teacherWexinQrcodeImage)
                SpUtils.putValue("aboutus", result.aboutus)
                call(result)
            }
            model.requestScope.dismiss()
        }

        override fun onFail(code: Int, error: String?) {
            model.requestScope.dismiss()
        }
    }

    class HomeObserver(private val model: MainViewModel, private val call: (HomePageBean) -> Unit) :
        SimpleObserver<HomePageBean?> {

        /**
         * This follows the same pattern as ConfigObserver without storing anything: call runs only
         * for a non-null result, and dismiss always runs.
         */
        override fun onSuccess(result: HomePageBean?) {
            result?.apply {
                call(this)
            }
            model.requestScope.dismiss()
        }

        override fun onFail(code: Int, error: String?) {
            model.requestScope.dismiss()
        }
    }
}
