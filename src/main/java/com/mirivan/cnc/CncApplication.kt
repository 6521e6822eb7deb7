/*
 * On process start, stores a static context, points the two Retrofit clients at their base
 * addresses and configures the event bus.
 */
package com.mirivan.cnc

import android.content.Context

import com.jeremyliao.liveeventbus.LiveEventBus
import com.melbelix.baselib.network.RetrofitClient
import com.melbelix.baselib.network.RetrofitJsonClient

import app.bridge.SpUtils
import app.core.App
import app.utils.LogUtil

class CncApplication : App() {

    override fun onCreate() {
        super.onCreate()
        appContext2 = this
        var url = SpUtils.getString("current_url","")
        LogUtil.logDebug("cnc_base_url",url)
        // Falls back to the built-in address when current_url has no saved value.
        RetrofitClient.instance.init("", "",  SpUtils.getString("current_url","https://api.learning.example/"))
        RetrofitJsonClient.instance.init("","","")

        // Observers receive events even when their lifecycle is not active.
        LiveEventBus.config()
            .lifecycleObserverAlwaysActive(true)
    }
    companion object {
        lateinit var appContext2: Context
    }
}
