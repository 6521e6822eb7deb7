/*
 * Forwards the code from a wx_login_action broadcast to its listener; other actions are ignored.
 */
package app.wechat

import android.content.BroadcastReceiver
import android.content.Intent

class WxLoginReceiver(
    private val handler: LoginCodeListener
) : BroadcastReceiver() {

    override fun onReceive(context: android.content.Context?, intent: Intent?) {
        if (intent?.action == "wx_login_action") {
            // !! throws if the broadcast lacks the code extra.
            val code = intent.getStringExtra("wx_login_code")!!
            handler.onLoginCodeReceived(code)
        }
    }
}
