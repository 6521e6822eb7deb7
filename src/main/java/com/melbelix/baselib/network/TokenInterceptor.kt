/*
 * Retries a request once with a fresh token when the server reports an expired login. intercept
 * sends the request and peeks the JSON body for the account_login_expired code. It then logs in
 * again with the saved user's phone through login and blocks until that coroutine answers. On
 * success the new token is stored and the request is sent again with it. Any parse or login
 * failure returns the first response unchanged.
 */
package com.melbelix.baselib.network

import app.utils.LogUtil
import app.utils.SpUtils
import app.util.FormatUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melbelix.baselib.bean.LoginByPhoneReq
import com.melbelix.baselib.bean.res.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.Interceptor
import okhttp3.Response
import java.util.concurrent.CountDownLatch

class TokenInterceptor  : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // peekBody buffers the whole body. A body that does not parse into this shape throws into
        // the catch, and the first response is returned.
        try {
            // peek so the returned response keeps its body
            val dataInfo = Gson().fromJson<BaseResponse<Any>>(
                response.peekBody(Long.MAX_VALUE).string(),
                object : TypeToken<BaseResponse<Any>>() {}.type
            )
            if (dataInfo.errorCode() == "account_login_expired") {
                LogUtil.logDebug("token_expired","account_login_expired")
                var userInfo = SpUtils.getObject("user_info",UserInfo::class.java)
                if(FormatUtils.isNotNull(userInfo)){
                    // The OkHttp thread waits on this latch until login's callback fires. login
                    // calls back on both success and exception, so await returns once the call
                    // ends.
                    val latch = CountDownLatch(1)
                    var newInfo: UserInfo? = null
                    login(userInfo.phone){
                        newInfo = it
                        latch.countDown()
                    }
                    latch.await()
                    val info = newInfo
                    if (info != null) {
                        SpUtils.putValue("user_token", info.token)
                        // The first response is closed before the retry sends a new one. The
                        // retried response is not checked again, so there is at most one retry per
                        // request.
                        response.close()
                        return chain.proceed(chain.request().newBuilder().addHeader("Token", info.token).build())
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return response
    }



    /**
     * Runs on the IO dispatcher and calls callback on that thread. It passes null when the
     * response is not a success or the call throws.
     */
    fun login(phone:String,callback:(res: UserInfo?)->Unit){
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val req = LoginByPhoneReq(phone, "", "111111", "1")
                val response = ApiService.loginByPhone(req)
                if (!response.isSuccess())
                    throw Exception()
                callback(response.data())
            } catch (e: Exception) {
                callback(null)
            }
        }
    }
}
