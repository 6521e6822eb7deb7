/*
 * Subclasses the push library's common service without overriding anything, inheriting all
 * behavior.
 */
package com.mirivan.cnc.jpush

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
