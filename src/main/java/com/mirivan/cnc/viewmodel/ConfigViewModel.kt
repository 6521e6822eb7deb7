/*
 * Runs the shared-configuration, version-check and customer-service requests. Each one shows a
 * loading indicator through requestScope, then sends its request through mRepository. The
 * resulting Message is set on that request's LiveData, and a one-shot observer is attached for the
 * given LifecycleOwner. That observer passes the payload to the caller's lambda, dismisses the
 * loading indicator and removes itself, so each call gets a fresh observer. saveQrCode works
 * differently: it downloads an image with OkHttp and reports whether BitmapShareChecker accepts it
 * for sharing.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.bridge.SpUtils
import app.wechat.share.BitmapShareChecker
import app.wechat.share.ShareData
import app.utils.ToastUtils
import com.melbelix.baselib.bean.res.ConfigBean
import com.melbelix.baselib.bean.res.LoadingBean
import com.melbelix.baselib.bean.res.VersionCheckBean
import com.melbelix.baselib.network.BaseResponse
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.ConfigRepository
import com.melbelix.baselib.viewModel.AppModelNet
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Config 配置相关 ViewModel
 *
 * 配置接口、版本校验、客服跳转等
 */
class ConfigViewModel : AppModelNet<ConfigRepository>() {

    /**
     * versionLiveData and aboutusLiveData are written only by ConfigObserver, after a config
     * response with a non-null bean.
     */
    var versionLiveData = MutableLiveData<String?>()
    var aboutusLiveData = MutableLiveData<String?>()
    /**
     * text is a getter that returns the same aboutusLiveData instance, so observers of either name
     * see the same values.
     */
    val text get() = aboutusLiveData
    // liveData: isLoading (默认 false)
    var isLoading = MutableLiveData<Boolean?>().apply { value = false }

    /**
     * 公共配置 LiveData
     */
    val configLiveData = MutableLiveData<Message<ConfigBean>>()

    val saveQrCodeLiveData = MutableLiveData<Message<Boolean>>()

    /**
     * 加载图列表 LiveData
     */
    val loadingBeansLiveData = MutableLiveData<Message<List<LoadingBean>>>()

    /**
     * 在线客服 LiveData
     */
    val customerServiceLiveData = MutableLiveData<Message<BaseResponse<String>>>()

    /**
     * 版本校验信息接口 LiveData
     */
    val versionCheckLiveData = MutableLiveData<Message<BaseResponse<VersionCheckBean>>>()

    /**
     * 获取公共配置
     */
    fun fetchConfig(
        owner: LifecycleOwner,
        context: Context,
        call: (ConfigBean) -> Unit
    ) {
        // ConfigObserver dismisses this loading indicator on both success and failure.
        requestScope.showLoading(context = context)
        // Uses sendBaseResponseRequest, and the Message carries a bare ConfigBean rather than a
        // BaseResponse, which matches the type ConfigObserver expects.
        sendBaseResponseRequest(
            makeRequest = {
                val memberId = SpUtils.getString("user_member_id", "")
                mRepository.config("2.2.9")
            },
            callback = { message ->
                configLiveData.setValue(message)
                configLiveData.observe(owner, ConfigObserver(this, call))
            }
        )
    }

    /**
     * 保存二维码图片，结果通过回调返回
     */
    fun saveQrCode(
        context: Activity,
        imageViewId: String,
        callBack: (Boolean) -> Unit
    ) {
        requestScope.showLoading(context = context)

        // A new OkHttpClient is built on each call, and enqueue runs the request asynchronously,
        // so onFailure, onResponse and callBack run on an OkHttp worker thread rather than the
        // caller's thread.
        val client = OkHttpClient()
        // The imageViewId string is used directly as the download URL.
        val request = Request.Builder()
            .url(imageViewId)
            .build()
        val call: Call = client.newCall(request)
        call.enqueue(object : Callback {
            // On an IOException only the loading indicator is dismissed, and callBack is not
            // invoked.
            override fun onFailure(call: Call, e: IOException) {
                requestScope.dismissLoading()
            }

            override fun onResponse(call: Call, response: Response) {
                // The body stream is decoded into a Bitmap and wrapped in ShareData.
                // BitmapShareChecker's Boolean verdict goes to callBack before loading is
                // dismissed.
                val inputStream = response.body!!.byteStream()
                val bitmap = BitmapFactory.decodeStream(inputStream)
                val canShare = BitmapShareChecker().canShare(context,ShareData(bitmap, "", "", ""))
                callBack(canShare)
                requestScope.dismissLoading()
            }

        })
    }

    /**
     * 检查版本更新
     */
    fun checkVersion(
        owner: LifecycleOwner,
        context: Context,
        versionCode: Float,
        appInfo: String,
        call: (VersionCheckBean) -> Unit
    ) {
        // Follows the same flow as fetchConfig, but the response is wrapped in BaseResponse, which
        // VersionCheckObserver unwraps.
        requestScope.showLoading(context = context)
        sendRequest(
            makeRequest = {
                mRepository.versionCheck(versionCode, appInfo)
            },
            callback = { message ->
                versionCheckLiveData.setValue(message)
                versionCheckLiveData.observe(owner, VersionCheckObserver(this, call, context))
            }
        )
    }

    /**
     * 打开在线客服
     */
    fun openCustomerService(owner: LifecycleOwner, context: Context, type: String, call: (String) -> Unit) {
        // CustomerServiceObserver passes the response's message() text to call, or shows a fixed
        // toast on failure.
        requestScope.showLoading(context = context)
        sendRequest(
            makeRequest = {
                mRepository.wxCustomService(type)
            },
            callback = { message ->
                customerServiceLiveData.setValue(message)
                customerServiceLiveData.observe(owner, CustomerServiceObserver(call, this, context))
            }
        )
    }


    /**
     * This overload is selected by its String type parameter, unlike the Float/String version
     * above, and it only delegates to openCustomerService; it never calls versionCheck.
     */
    fun checkVersion(owner: LifecycleOwner, context: Context, type: String, call: (String) -> Unit) =
        openCustomerService(owner, context, type, call)

    /**
     * config 接口观察者
     */
    private class ConfigObserver(
        private val model: ConfigViewModel,
        private val callback: (ConfigBean) -> Unit
    ) : SimpleObserver<ConfigBean> {
        // The field copies and the callback run only for a non-null bean, while dismissing loading
        // and removing the observer happen in every case.
        override fun onSuccess(bean: ConfigBean?) {
            bean?.let {
                model.versionLiveData.value = bean.version
                model.aboutusLiveData.value = bean.aboutus
                // The config values are persisted under fixed SpUtils keys so that they can be
                // read outside this ViewModel.
                SpUtils.putValue("customer_service",bean.kefuWexinQrcodeImage)
                SpUtils.putValue("customer_wx_id",bean.kefuWexinCode)
                SpUtils.putValue("examEnrollURL",bean.examEnrollURL)
                SpUtils.putValue("examSiteURL",bean.examSiteURL)
                SpUtils.putValue("examAgreementURL",bean.examAgreementURL)
                SpUtils.putValue("examNoticeURL",bean.examNoticeURL)
                SpUtils.putValue("teacherWexinQrcodeImage",bean.teacherWexinQrcodeImage)
                SpUtils.putValue("aboutus",bean.aboutus)
                callback.invoke(bean)
            }
            model.requestScope.dismissLoading()
            // Self-removal keeps each observer to a single delivery. Otherwise every earlier
            // fetchConfig call would leave an observer behind, and older callbacks would fire
            // again on later config results.
            model.configLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            model.requestScope.dismissLoading()
            model.configLiveData.removeObserver(this)
        }
    }

    /**
     * 版本校验接口观察者
     */
    private class VersionCheckObserver(
        private val model: ConfigViewModel,
        private val callback: (VersionCheckBean) -> Unit,
        private val context: Context
    ) : SimpleObserver<BaseResponse<VersionCheckBean>> {
        /**
         * For a null response, neither the callback nor the toast runs, but loading is still
         * dismissed and the observer still removed.
         */
        override fun onSuccess(response: BaseResponse<VersionCheckBean>?) {
            response?.let {
                if (it.isSuccess()) {
                    callback.invoke(it.data())
                } else {
                    // For a non-success response, the server's msg() is shown as a toast instead
                    // of calling the callback.
                    ToastUtils.showToast(context, it.msg())
                }
            }
            model.requestScope.dismissLoading()
            model.versionCheckLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            model.requestScope.dismissLoading()
            model.versionCheckLiveData.removeObserver(this)
        }
    }

    /**
     * 在线客服接口观察者
     */
    private class CustomerServiceObserver(
        private val callback: (String) -> Unit,
        private val model: ConfigViewModel,
        private val context: Context
    ) : SimpleObserver<BaseResponse<String>> {
        override fun onSuccess(response: BaseResponse<String>?) {
           // The success flag is not checked here. A null response becomes an empty string, and
           // the callback runs on every onSuccess.
           callback.invoke(response?.message() ?: "")
            model.requestScope.dismissLoading()
            model.customerServiceLiveData.removeObserver(this)
        }

        override fun onFail(code: Int, msg: String?) {
            // Failures show a fixed message rather than the msg argument.
            ToastUtils.showToast(context, "在线客服暂不可用，请稍后重试")
            model.requestScope.dismissLoading()
            model.customerServiceLiveData.removeObserver(this)
        }
    }
}
