/*
 * Wraps one shared WeChat SDK handle for login, payment and opening a customer-service chat.
 * loginWithWeChat and pay read the lateinit api directly, so initApi must run first or they throw;
 * only openCustomerService initializes it on demand. Each action builds an SDK request and passes
 * it to api.sendReq; the outcome arrives through WeChat's own callbacks, not from these methods.
 */
package app.wechat

import android.annotation.SuppressLint
import android.net.Uri
import android.os.AsyncTask
import com.mirivan.cnc.bean.WxPayEntity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WeChatHelper {

    lateinit var api: IWXAPI

    fun loginWithWeChat(context: android.content.Context) {
        if (!api.isWXAppInstalled) {
            android.widget.Toast.makeText(context, "请先安装微信", android.widget.Toast.LENGTH_SHORT).show()
            return
        }

        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            // WeChat returns state with the auth response, so the reply can be matched against
            // this request.
            state = "eating_wx_login"
        }

        api.sendReq(req)
    }

    fun isCustomerServiceUrl(url: String): Boolean {
        // An unparsable URL is rejected; otherwise it needs https, the host work.weixin.qq.com and
        // a path containing /kfid/, with scheme and host compared case-insensitively.
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
                uri.host.equals("work.weixin.qq.com", ignoreCase = true) &&
                uri.path?.contains("/kfid/") == true
    }

    fun initApi(context: android.content.Context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
    }

    fun openCustomerService(context: android.content.Context, url: String): ChatResult {
        // Rejected URLs return SEND_FAILED before the SDK is touched, so WECHAT_UNAVAILABLE only
        // means WeChat is missing or too old.
        if (!isCustomerServiceUrl(url)) return ChatResult.SEND_FAILED

        return try {
            if (!::api.isInitialized) initApi(context)

            // lowest WeChat API level accepted for the customer service chat
            if (!api.isWXAppInstalled || api.wxAppSupportAPI < 671090490) {
                return ChatResult.WECHAT_UNAVAILABLE
            }

            val request = WXOpenCustomerServiceChat.Req().apply {
                corpId = "YOUR_WECOM_CORP_ID"
                this.url = url
            }

            if (api.sendReq(request)) ChatResult.OPENED else ChatResult.SEND_FAILED
        } catch (e: Exception) {
            // An exception from initialization or sending is reported as SEND_FAILED instead of
            // being thrown.
            ChatResult.SEND_FAILED
        }
    }

    enum class ChatResult {
        OPENED,
        WECHAT_UNAVAILABLE,
        SEND_FAILED
    }

    @SuppressLint("StaticFieldLeak")
    fun pay(wxPayEntity: WxPayEntity, context: android.content.Context) {
        // lowest WeChat API level checked before paying; the request is sent either way
        if (!api.isWXAppInstalled || api.wxAppSupportAPI < 570425345) {
            android.widget.Toast.makeText(context, "请先安装微信", android.widget.Toast.LENGTH_SHORT).show()
        }
        PayTask2(wxPayEntity).execute()
    }

    /**
     * Builds the PayReq from the entity's fields and sends it off the main thread; the task holds
     * only the entity, no context.
     */
    class PayTask2(private val wxPayEntity: WxPayEntity) : AsyncTask<Void, Void, Void>() {
        override fun doInBackground(vararg voids: Void): Void? {
            val req = PayReq().apply {
                appId = "YOUR_WECHAT_APP_ID"
                partnerId = "YOUR_WECHAT_PARTNER_ID"
                prepayId = wxPayEntity.prepay_id
                packageValue = wxPayEntity.packageName
                nonceStr = wxPayEntity.noncestr
                timeStamp = wxPayEntity.timestamp
                sign = wxPayEntity.sign
            }

            api.sendReq(req)
            return null
        }
    }
}
