package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the push SDK's message receiver base class (the SDK is not served). No push host
 * runs on this machine, so a received message is logged and otherwise ignored.
 */
public class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        android.util.Log.d("JPushMessageReceiver", "push message ignored: " + intent.getAction());
    }
}
