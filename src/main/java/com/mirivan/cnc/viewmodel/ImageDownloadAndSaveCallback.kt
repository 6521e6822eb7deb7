/*
 * Downloads a certificate image, decodes it into a Bitmap and hands it to a share handler on the
 * UI thread. The share result is reported through callBack. Only a successful response triggers
 * callBack; onFailure does nothing.
 */
package com.mirivan.cnc.viewmodel

import android.app.Activity
import android.graphics.BitmapFactory

import app.wechat.share.BitmapShareChecker
import app.wechat.share.ImageShareHandler
import app.wechat.share.ShareData

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import java.io.IOException

class ImageDownloadAndSaveCallback(
    val activity: Activity,
    private val callBack: (Boolean)-> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
    }

    override fun onResponse(call: Call, response: Response) {
        response.body!!.byteStream().let {
            // decodeStream returns null when the bytes are not a decodable image, and that null is
            // passed on into ShareData.
            BitmapFactory.decodeStream(it)
        }.also {
            var shareChecker = BitmapShareChecker()
            val data = ShareData(
                it,
                "",
                "",
                ""
            )
            shareChecker.canShare(activity, data)
            // callBack gets the Boolean returned by share, not the result of the check above. The
            // share (it may toast) runs on the UI thread.
            activity.runOnUiThread {
                // A second ShareData holding the same bitmap and empty strings is built here
                // instead of reusing data.
                ImageShareHandler(0).share(
                    activity,
                    ShareData(
                        it,
                        "",
                        "",
                        ""
                    )
                ).let {
                    callBack.invoke(it)
                }
            }

        }
    }
}
