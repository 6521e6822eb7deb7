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

class ImageSaveCallback(
    private val context: Activity,
    private val callBack: (Boolean) -> Unit
) : Callback {
    /**
     * A network failure never reaches callBack, so the caller gets no false result in this case.
     */
    override fun onFailure(call: Call, e: IOException) {
        // Download failures are ignored.
    }

    override fun onResponse(call: Call, response: Response) {
        val body = response.body!!
        val bitmap = BitmapFactory.decodeStream(body.byteStream())
        // The result of this check is discarded; sharing is attempted below whatever it returns.
        BitmapShareChecker().canShare(
            context, ShareData(
                bitmap, "", "", ""
            )
        )
        // ImageShareHandler is created with 0 here, and its share result is what gets reported to
        // callBack. The share (it may toast) runs on the UI thread.
        context.runOnUiThread {
            val success = ImageShareHandler(0).share(
                context, ShareData(
                    bitmap, "", "", ""
                )
            )
            callBack(success)
        }
    }
}
