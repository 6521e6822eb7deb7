/*
 * Issues a certificate through CertificateRepository and downloads certificate images by id to
 * check or share them. issueCertificate follows the show, store and re-observe pattern, with
 * CertificateObserver dismissing requestScope. The two download methods enqueue an OkHttp call to
 * the URL from buildOssFileUrl. They leave the outcome to ImageCheckCallback or ImageSaveCallback.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.melbelix.baselib.bean.res.IssueCertificateBean
import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.CertificateRepository
import com.melbelix.baselib.viewModel.AppModelNet
import app.image.buildOssFileUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class MakeCertificateViewModel : AppModelNet<CertificateRepository>() {

    val certificateLiveData = MutableLiveData<Message<IssueCertificateBean>>()

    val memberDetailLiveData = MutableLiveData<Message<MemberCertificatesDetailBean?>>()

    /**
     * enabled starts true and busy starts false in init; nothing in this class changes them
     * afterwards.
     */
    var enabled = MutableLiveData<Boolean>()
    var busy = MutableLiveData<Boolean>()

    init {
        enabled.value = true
        busy.value = false
    }

    fun issueCertificate(owner: LifecycleOwner, context: Context, periodId: String, memberName: String, call: (IssueCertificateBean) -> Unit) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.issueCertificate(periodId, memberName)
        }, {
            // Only the observer of the latest issue request stays registered, so the callback
            // fires once per request.
            certificateLiveData.removeObservers(owner)
            certificateLiveData.value = it
            certificateLiveData.observe(owner, CertificateObserver(this, call))
        })
    }

    fun downloadAndCheckImage(
        context: Activity,
        imageViewId: String,
        callBack: (isSuccess: Boolean) -> Unit
    ) {
        // A new OkHttpClient is built for each call. The response is handled on OkHttp's thread,
        // and if the download fails callBack is never invoked.
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(buildOssFileUrl(imageViewId))
            .build()
        client.newCall(request).enqueue(ImageCheckCallback(context, callBack))
    }


    fun downloadAndSaveImage(
        context: Activity,
        imageViewId: String,
        callBack: (isSuccess: Boolean) -> Unit
    ) {
        val client = OkHttpClient()
        val request = Request.Builder()
            .url(buildOssFileUrl(imageViewId))
            .build()
        // ImageSaveCallback reports the share result on the UI thread.
        client.newCall(request).enqueue(ImageSaveCallback(context, callBack))
    }

    class CertificateObserver(
        private val model: MakeCertificateViewModel,
        private val call: (IssueCertificateBean) -> Unit
    ) : SimpleObserver<IssueCertificateBean?> {

        /**
         * call runs only for a non-null result.
         */
        override fun onSuccess(result: IssueCertificateBean?) {
            result?.apply {
                call(this)
            }
            model.requestScope.dismiss()
        }

        /**
         * A failure only dismisses requestScope; call is not invoked, so the caller gets no
         * signal.
         */
        override fun onFail(code: Int, error: String?) {
            model.requestScope.dismiss()
        }
    }
}
