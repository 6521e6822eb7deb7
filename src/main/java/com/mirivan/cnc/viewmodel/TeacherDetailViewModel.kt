/*
 * Loads one lecturer's detail from the repository into LiveData, then shares it as a webpage with
 * an image attached. Each response goes into detailMessage, and an observer attached per request
 * splits it into success and failure. The loading indicator is shown before the request and hidden
 * in both branches. share reads every field from detail, so it needs a successful loadDetail
 * first; without a lecturer name it reports false at once.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.Html
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.image.buildOssFileUrl
import app.util.FormatUtils
import app.wechat.share.ShareData
import app.wechat.share.WebpageShareHandler
import com.mirivan.cnc.R
import com.melbelix.baselib.bean.res.MemberLecturesListDetailBean
import com.melbelix.baselib.network.Message
import com.melbelix.baselib.network.SimpleObserver
import com.melbelix.baselib.network.repository.TeacherRepository
import com.melbelix.baselib.viewModel.BaseRvViewModel
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class TeacherDetailViewModel : BaseRvViewModel<TeacherRepository>() {

    /**
     * Holds the raw response wrapper, which only the observer attached in loadDetail reads.
     */
    val detailMessage: MutableLiveData<Message<MemberLecturesListDetailBean>> = MutableLiveData()
    /**
     * Set only when a response succeeds with a non-null bean; share takes all its fields from
     * here.
     */
    var detail: MutableLiveData<MemberLecturesListDetailBean> = MutableLiveData()
    /**
     * Plain-text form of the bean's descr HTML.
     */
    var descr: MutableLiveData<String> = MutableLiveData()


    /**
     * The callback runs only for a non-null successful bean, after detail and descr are updated.
     */
    fun loadDetail(owner: LifecycleOwner, context: Context, id: String, call: (MemberLecturesListDetailBean) -> Unit) {
        requestScope.showLoading(context)
        sendBaseResponseRequest({ mRepository.getLecturesListDetail(id) }) {
            // The owner's observer from an earlier call is removed first, so each call runs its
            // callback once.
            detailMessage.removeObservers(owner)
            // The value is set before observing, so the new observer receives this message once
            // the owner is active.
            detailMessage.value = it
            detailMessage.observe(owner, object : SimpleObserver<MemberLecturesListDetailBean> {
                override fun onSuccess(bean: MemberLecturesListDetailBean?) {
                    if (bean != null) {
                        detail.value = bean
                        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; the result has the markup
                        // stripped.
                        descr.value = Html.fromHtml(bean.descr, 0).toString()
                        call.invoke(bean)
                    }
                    requestScope.hideLoading()
                }

                override fun onFail(code: Int, msg: String?) {
                    requestScope.hideLoading()
                }
            })
        }
    }

    /**
     * Packs the bitmap, name, description and URL into ShareData and returns whatever the
     * handler's share reports.
     */
    private fun shareBitmap(activity: Activity, lecturerName: String, descr: String, shareUrl: String, handler: WebpageShareHandler, bitmap: Bitmap): Boolean {
        return handler.share(activity, ShareData(bitmap, lecturerName, descr, shareUrl))
    }


    /**
     * scenes goes unchanged to WebpageShareHandler, and the share result reaches callBack as a
     * Boolean.
     */
    fun share(scenes: Int, context: Activity, callBack: ((Boolean) -> Unit)) {
        val lecturerName = detail.value?.lecturerName ?: run { callBack.invoke(false); return }
        // The description comes from lectuereDec, not from the descr LiveData. A missing value
        // becomes an empty string, and so does a URL that FormatUtils.isNull rejects.
        val descr = detail.value?.lectuereDec ?: ""
        val shareUrl = if (FormatUtils.isNull(detail.value?.shareUrl)) "" else detail.value?.shareUrl
        val handler = WebpageShareHandler(scenes)
        // Without a head image id the default logo is shared; otherwise the head image is downloaded first
        if (FormatUtils.isNull(detail.value?.headImageOssId)) {
            val bitmap: Bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.share_default_logo)
            callBack.invoke(shareBitmap(context, lecturerName!!, descr!!, shareUrl!!, handler, bitmap))
        } else {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(buildOssFileUrl(detail.value?.headImageOssId.toString()))
                .build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                }

                override fun onResponse(call: Call, response: Response) {
                    val inputStream = response.body!!.byteStream()
                    // If the body does not decode as an image, false is reported and nothing is
                    // shared.
                    val bitmap: Bitmap = BitmapFactory.decodeStream(inputStream) ?: run { callBack.invoke(false); return }
                    // This call runs on OkHttp's callback thread, not the caller's thread.
                    callBack.invoke(shareBitmap(context, lecturerName!!, descr!!, shareUrl!!, handler, bitmap))
                }
            })
        }
    }
}
