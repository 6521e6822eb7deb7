/*
 * Phone login request pairing the phone and code with channel and device.
 */
package com.melbelix.baselib.bean

data class LoginByPhoneReq(var phone: String,
                           var code: String,
                           var channelId: String,
                           var device: String)
