/*
 * Login request sending a code together with channel and device strings.
 */
package com.melbelix.baselib.bean

data class LoginByWxReq(var code: String,
                        var channelId: String,
                        var device: String)
