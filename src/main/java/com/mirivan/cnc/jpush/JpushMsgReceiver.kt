/*
 * Extends the push library's message receiver; without overrides, every callback keeps default
 * handling.
 */
package com.mirivan.cnc.jpush

import cn.jpush.android.service.JPushMessageReceiver

class JpushMsgReceiver : JPushMessageReceiver()
