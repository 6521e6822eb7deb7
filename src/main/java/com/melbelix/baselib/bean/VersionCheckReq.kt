/*
 * Carries a float app version plus a marker telling which app is asking.
 */
package com.melbelix.baselib.bean

data class VersionCheckReq(
    var version: Float,
   var appInfo:String //app标记,判断是那个app
)
