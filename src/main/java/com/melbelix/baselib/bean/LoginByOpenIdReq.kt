/*
 * Login request with openid, unionid, phone, channel and device strings, all non-null.
 */
package com.melbelix.baselib.bean

data class LoginByOpenIdReq(var openid: String,
                            var unionid: String,
                            var phone: String,
                            var channelId: String,
                            var device: String)
