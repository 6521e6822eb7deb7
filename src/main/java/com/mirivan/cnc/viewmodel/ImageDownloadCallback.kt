/*
 * Downloads a certificate image, decodes it and reports through callBack whether
 * BitmapShareChecker accepts it for sharing. Nothing is saved or shared here, and a failed request
 * leaves callBack uncalled.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.graphics.BitmapFactory

import app.wechat.share.BitmapShareChecker
import app.wechat.share.ShareData

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

class ImageDownloadCallback(
    val activity: Activity,
    private val callBack: (Boolean)-> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.body!!.byteStream().let {
            BitmapFactory.decodeStream(it)
        }.also {
            var shareChecker = BitmapShareChecker()
            val data = ShareData(
                it,
                "",
                "",
                ""
            )
            // callBack runs on OkHttp's callback thread, not the UI thread, so callers must switch
            // threads before touching views.
            shareChecker.canShare(activity, data).let {
                callBack.invoke(it)
            }
        }
    }
}
