/*
 * Holds the token fields under their snake_case names; since every field has a default of empty
 * string or zero, a no-argument constructor also exists.
 */
package com.mirivan.cnc.bean

data class WXTokenBean(
    var access_token: String = "",
    var expires_in: Int = 0,
    var openid: String = "",
    var refresh_token: String = "",
    var scope: String = ""
)
