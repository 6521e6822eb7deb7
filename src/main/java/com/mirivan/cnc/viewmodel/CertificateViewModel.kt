/*
 * Loads certificate lists and details through the repository while a loading dialog is shown.
 * Results reach callers through LiveData and observer classes, which dismiss that dialog. Two
 * further methods download a certificate image by id with OkHttp. One only checks whether the
 * image can be shared; the other shares it.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.melbelix.baselib.bean.res.MemberCertificatesBean
import com.melbelix.baselib.bean.res.MemberCertificatesDetailBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.repository.CertificateRepository
import com.melbelix.baselib.viewModel.AppModelNet

import app.image.buildOssFileUrl

import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Observers are registered only after a response arrives, and each call first removes the
 * owner's earlier observer from the same LiveData.
 */
class CertificateViewModel : AppModelNet<CertificateRepository>() {

    private val memberCertificatesLiveData =
        MutableLiveData<Message<List<MemberCertificatesBean>>>()
    private val certificateDetailLiveData =
        MutableLiveData<Message<MemberCertificatesDetailBean>>()

    var loadingLiveData = MutableLiveData<Boolean>()

    var completeLiveData = MutableLiveData<Boolean>()

    /**
     * Starts with loading off and complete on; nothing in this class changes them later.
     */
    init {
        loadingLiveData.value = false
        completeLiveData.value = true
    }

    fun memberCertificates(owner: LifecycleOwner, context: Context, call: (List<MemberCertificatesBean>)->Unit) {
        // The dialog shown here is dismissed by MemberCertificatesObserver once the value set
        // below reaches it.
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.memberCertificates()
        }, {
            memberCertificatesLiveData.removeObservers(owner)
            // The value is set before observing, so the new observer gets this response at once if
            // the owner is at least started.
            memberCertificatesLiveData.value = it
            memberCertificatesLiveData.observe(owner, MemberCertificatesObserver(this, call))
        })
    }

    fun memberCertificatesDetail(
        owner: LifecycleOwner,
        context: Context,
        id: String,
        call: (MemberCertificatesDetailBean) -> Unit
    ) {
        requestScope.show(context)
        sendBaseResponseRequest({
            mRepository.memberCertificatesDetail(id)
        }, {
            certificateDetailLiveData.removeObservers(owner)
            certificateDetailLiveData.value = it
            certificateDetailLiveData.observe(owner, CertificateDetailObserver(this, call))
        })
    }

    fun saveCertificateImage(context: Activity, imageViewId: String, callBack: (Boolean) -> Unit) {
        // Each call builds a new OkHttpClient. The response is handled on OkHttp's background
        // thread by ImageDownloadCallback, which reports only whether the image can be shared.
        OkHttpClient().newCall(
            Request.Builder().url(buildOssFileUrl(imageViewId))
                .build()
        ).enqueue(ImageDownloadCallback(context, callBack))
    }

    fun saveCertificateImageToAlbum(
        context: Activity,
        imageViewId: String,
        callBack: (Boolean) -> Unit
    ) {
        OkHttpClient().newCall(
            Request.Builder().url(buildOssFileUrl(imageViewId))
                .build()
        ).enqueue(ImageDownloadAndSaveCallback(context, callBack))
    }
}
