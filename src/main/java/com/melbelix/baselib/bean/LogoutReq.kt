/*
 * Logout request identifying the member by its memberId string only.
 */
package com.melbelix.baselib.bean

data class LogoutReq(var memberId: String)
