/*
 * Holds fixed pairs of numeric error code and user-facing text; each text is resolved once through
 * FormatUtils by string resource id when the object is first accessed.
 */
package app.utils

import app.core.StringResIds
import app.util.FormatUtils

/**
 * 错误码定义
 */
object ErrorCodes {
    /**
     * Codes 1, 2 and 4 sit below the HTTP range, while the 4xx and 5xx entries reuse the HTTP
     * status numbers themselves.
     */
    val offline = ErrorInfo(1, FormatUtils.getString(this, StringResIds.loading))
    val cancelled = ErrorInfo(2, FormatUtils.getString(this, StringResIds.errorCancelled))
    val badRequest = ErrorInfo(400, FormatUtils.getString(this, StringResIds.errorRequest))
    val noNetwork = ErrorInfo(4, FormatUtils.getString(this, StringResIds.errorNoNetwork))
    val forbidden = ErrorInfo(403, FormatUtils.getString(this, StringResIds.errorForbidden))
    val notFound = ErrorInfo(404, FormatUtils.getString(this, StringResIds.errorNotFound))
    val timeout = ErrorInfo(408, FormatUtils.getString(this, StringResIds.errorTimeout))
    val serverError = ErrorInfo(500, FormatUtils.getString(this, StringResIds.errorServer))
    val badGateway = ErrorInfo(502, FormatUtils.getString(this, StringResIds.errorRequest))
    /**
     * Several codes share one text: 500, 503 and 504 all resolve errorServer, so only the code
     * tells them apart.
     */
    val serviceUnavailable = ErrorInfo(503, FormatUtils.getString(this, StringResIds.errorServer))
    val gatewayTimeout = ErrorInfo(504, FormatUtils.getString(this, StringResIds.errorServer))

    /**
     * Codes from 1000 upward are app-level failures with no HTTP counterpart, numbered one apart.
     */
    val parseError = ErrorInfo(1000, FormatUtils.getString(this, StringResIds.errorParse))
    val dataError = ErrorInfo(1001, FormatUtils.getString(this, StringResIds.errorData))
    val emptyData = ErrorInfo(1002, FormatUtils.getString(this, StringResIds.errorEmptyData))
    val tokenExpired = ErrorInfo(1003, FormatUtils.getString(this, StringResIds.errorTokenExpired))
    val unknownHost = ErrorInfo(1004, FormatUtils.getString(this, StringResIds.errorUnknownHost))
    val invalidParams = ErrorInfo(1005, FormatUtils.getString(this, StringResIds.errorInvalidParams))
    val sslError = ErrorInfo(1006, FormatUtils.getString(this, StringResIds.errorTimeout))
}
