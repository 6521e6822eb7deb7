/*
 * An exception carrying a numeric code and a display message. It can be built from raw values, a
 * catalog ErrorInfo or a server IBaseResponse, with an optional cause.
 */
package com.melbelix.baselib.network.exception

import app.utils.ErrorInfo
import com.melbelix.baselib.network.IBaseResponse

class ResponseThrowable : Exception {

    var code: Int

    /**
     * This is kept apart from Throwable.message, which holds the cause's toString() for the
     * constructors that take a cause, so readers should use errMsg.
     */
    var errMsg: String

    constructor(code: Int, errMsg: String) : super() {
        this.code = code
        this.errMsg = errMsg
    }

    constructor(code: Int, msg: String, e: Throwable? = null) : super(e) {
        this.code = code
        this.errMsg = msg
    }

    constructor(status: ErrorInfo, e: Throwable? = null) : super(e) {
        this.code = status.code
        this.errMsg = status.message
    }

    constructor(base: IBaseResponse<*>, e: Throwable? = null) : super(e) {
        this.code = base.code()
        this.errMsg = base.msg()
    }

}
