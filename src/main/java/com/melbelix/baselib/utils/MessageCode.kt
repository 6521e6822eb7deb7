package com.melbelix.baselib.utils

import app.utils.ErrorCodes
import app.utils.net.code.ResponseCodes

/**
 * The Message codes SimpleObserver dispatches on: success and finish, and the failures that reach
 * onFail (a general network failure, an expired-token refusal, and the client-side errors).
 */
enum class MessageCode(val code: Int) {
    /**
     * Each value is taken from ResponseCodes or ErrorCodes, so a change there carries over.
     */
    SUCCESS(ResponseCodes.success.value),
    FINISH(ResponseCodes.finish.value),
    NETWORK_ERROR(ResponseCodes.networkFail.value),
    /**
     * REQUEST_ERROR shares its number with ResponseCodes.tokenExpired.
     */
    REQUEST_ERROR(ResponseCodes.tokenExpired.value),
    PARSE_ERROR(ErrorCodes.parseError.code),
    TIMEOUT(ErrorCodes.timeout.code),
    SERVER_ERROR(ErrorCodes.serverError.code),
    CONNECT_ERROR(ErrorCodes.noNetwork.code),
    HTTP_ERROR(ErrorCodes.badRequest.code),
    SSL_ERROR(ErrorCodes.sslError.code)
}
