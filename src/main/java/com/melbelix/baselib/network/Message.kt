/*
 * Message carries a status code together with either a text message or a data payload, and is
 * built through companion factories. getFailMessage keeps a fixed set of ResponseCodes (token
 * expiry and refresh, invalid token, unknown phone, wrong password, captcha, no permission) and
 * turns every other code into networkFail, while passing the text through unchanged.
 */
package com.melbelix.baselib.network

import app.utils.net.code.ResponseCodes

/**
 * Declaring T as out lets a Message<String> be used where a Message<Any> is expected.
 */
class Message<out T> {
    var code = 0

    /**
     * This is private behind explicit accessors. It stays "" when the data constructor is used.
     */
    private var msg = ""

    var data: @UnsafeVariance T? = null

    constructor(code: Int, msg: String) {
        this.code = code
        this.msg = msg
    }

    constructor(code: Int, data: T) {
        this.code = code
        this.data = data
    }

    fun getMsg(): String {
        return msg
    }

    fun setMsg(msg: String) {
        this.msg = msg
    }

    companion object {
        /**
         * getFinishMessage reaches this overload because "" fits String but not an arbitrary T.
         */
        fun <T> getMessage(code: Int, msg: String): Message<T> {
            return Message<T>(code, msg)
        }

        fun <T> getMessage(code: Int, data: T): Message<T> {
            return Message<T>(code, data)
        }

        /**
         * Unlike getFailMessage, this keeps any code unchanged.
         */
        fun <T> getErrorMessage(code: Int, msg: String): Message<T> {
            return getMessage<T>(code, msg)
        }

        fun <T> getFailMessage(code: Int, msg: String): Message<T> {
            // For example, code == captchaError.value comes back as captchaError.value, while a
            // code outside the seven listed becomes networkFail.value, with msg kept either way.
            if (code == ResponseCodes.tokenExpired.value) {
                return getMessage<T>(
                    ResponseCodes.tokenExpired.value,
                    msg
                )
            } else if (code == ResponseCodes.tokenInvalid.value) {
                return getMessage<T>(
                    ResponseCodes.tokenInvalid.value,
                    msg
                )
            } else if (code == ResponseCodes.tokenExpiredRefresh.value) {
                return getMessage<T>(
                    ResponseCodes.tokenExpiredRefresh.value,
                    msg
                )
            } else if (code == ResponseCodes.phoneNoNotExist.value) {
                return getMessage<T>(
                    ResponseCodes.phoneNoNotExist.value,
                    msg
                )
            } else if (code == ResponseCodes.errorPassword.value) {
                return getMessage<T>(
                    ResponseCodes.errorPassword.value,
                    msg
                )
            } else if (code == ResponseCodes.captchaError.value) {
                return getMessage<T>(
                    ResponseCodes.captchaError.value,
                    msg
                )
            } else if (code == ResponseCodes.noPermission.value) {
                return getMessage<T>(
                    ResponseCodes.noPermission.value,
                    msg
                )
            } else {
                return getMessage<T>(
                    ResponseCodes.networkFail.value,
                    msg
                )
            }
        }
        fun <T> getSuccessMessage(data: T): Message<T> {
            return getMessage<T>(ResponseCodes.success.value, data)
        }

        /**
         * This leaves data null and msg empty.
         */
        fun <T> getFinishMessage(): Message<T> {
            return getMessage<T>(ResponseCodes.finish.value, "")
        }
    }
}
