/*
 * Callback that receives the WeChat login code delivered by WxLoginReceiver.
 */
package app.wechat

interface LoginCodeListener {
    fun onLoginCodeReceived(code: String)
}
