/*
 * Decodes a downloaded image response into a bitmap, asks BitmapShareChecker whether it can be
 * shared, and passes that Boolean to callBack; a failed download calls nothing.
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

class ImageCheckCallback(
    private val context: Activity,
    private val callBack: (Boolean) -> Unit
) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // Download failures are ignored.
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body!!
        val bitmap = BitmapFactory.decodeStream(body.byteStream())
        val isCanShare = BitmapShareChecker().canShare(
            context, ShareData(
                bitmap, "", "", ""
            )
        )
        // This runs on OkHttp's background thread, not the UI thread, unlike ImageSaveCallback.
        callBack(isCanShare)
    }
}
