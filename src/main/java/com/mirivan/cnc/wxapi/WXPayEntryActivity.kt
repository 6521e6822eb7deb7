/*
 * Receives the WeChat SDK callback for a payment and reports the outcome. onCreate and onNewIntent
 * both pass the current intent to handleIntent, which calls back onResp. On success, true is
 * posted on the LiveEventBus channel wxBuy, while the cancel and communication-error codes only
 * show a toast; each handled code then finishes the activity.
 */
package com.mirivan.cnc.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import app.utils.ToastUtils

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var wxApi: IWXAPI
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set it fullscreen
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        wxApi = WXAPIFactory.createWXAPI(this,
            "YOUR_WECHAT_APP_ID", false)
        wxApi.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent pointing at the newest callback intent when an existing
        // instance is reused.
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        val errCode = baseResp?.errCode!!
        val response = baseResp as PayResp
        when (errCode) {
            // Only this branch posts to wxBuy, so subscribers there never receive false from this
            // class.
            BaseResp.ErrCode.ERR_OK -> {
                ToastUtils.showToast(this, "支付成功")
                // 发送支付成功消息
                LiveEventBus.get<Boolean>("wxBuy").post(true)
                finish()
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                ToastUtils.showToast(this, "支付取消")
                finish()
            }

            // ERR_COMM shows one toast that lists the common configuration causes together.
            BaseResp.ErrCode.ERR_COMM -> {
                ToastUtils.showToast(
                    this,
                    "签名错误、未注册APPID、项目设置APPID不正确、注册的APPID与设置的不匹配、您的微信账号异常等。"
                )
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq?) {
    }
}
