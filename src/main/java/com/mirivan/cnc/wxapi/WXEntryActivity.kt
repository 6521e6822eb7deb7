/*
 * Receives the WeChat SDK callback for a login request and passes the result on inside the app.
 * onCreate builds the IWXAPI and hands the launching intent to handleIntent, which calls back
 * onResp. A successful SendAuth.Resp has its code sent out as a broadcast, while a cancel or a
 * denial shows a toast. Each of these three handled outcomes then finishes the activity.
 */
package com.mirivan.cnc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.utils.ToastUtils

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var wxApi: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set it fullscreen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        wxApi = WXAPIFactory.createWXAPI(this,
            "YOUR_WECHAT_APP_ID", false)
        wxApi.handleIntent(intent, this)
    }

    fun sendLoginBroadcast(code: String) {
        val intent = Intent("wx_login_action")
        // setPackage limits delivery to receivers in this app's own package, so the login code is
        // not broadcast to other apps.
        intent.setPackage(packageName)
        intent.putExtra("wx_login_code", code)
        sendBroadcast(intent)
    }

    override fun onReq(req: BaseReq?) {
    }
    override fun onResp(baseResp: BaseResp?) {
        baseResp?.let {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // The errCode test repeats the when branch; the type check is what matters,
                    // since only a SendAuth.Resp carries code.
                    if (baseResp.errCode == BaseResp.ErrCode.ERR_OK
                        && baseResp is SendAuth.Resp) {
                        //拿到了微信返回的code
                        val code = baseResp.code
                        Log.d("wxlogin", "code received")
                        sendLoginBroadcast(code)
                    }
                    finish()
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    ToastUtils.showToast(this, "用户取消")
                    finish()
                }
                BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                    ToastUtils.showToast(this, "用户拒绝")
                    finish()
                }
            }
        }
    }
}
