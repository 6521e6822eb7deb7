/*
 * Maps each kind of request failure to an ErrorCodes entry, and several kinds share one:
 * requestTimeout and socketTimeout both give ErrorCodes.timeout.
 */
package app.utils

/**
 * The client-side errors of ErrorCodes, looked up by the failure that caused them.
 */
object ErrorCatalog {
    /**
     * Exposes Codes as a value, so callers write ErrorCatalog.codes.notFound().
     */
    val codes = Codes

    object Codes {
        fun unknownHost() = ErrorCodes.unknownHost
        fun requestTimeout() = ErrorCodes.timeout
        fun badGateway() = ErrorCodes.badGateway
        fun gatewayTimeout() = ErrorCodes.gatewayTimeout
        fun forbidden() = ErrorCodes.forbidden
        fun internalServerError() = ErrorCodes.serverError
        fun notFound() = ErrorCodes.notFound
        fun serviceUnavailable() = ErrorCodes.serviceUnavailable
        fun httpError() = ErrorCodes.badRequest
        fun parseError() = ErrorCodes.parseError
        fun connectError() = ErrorCodes.noNetwork
        fun sslError() = ErrorCodes.sslError
        fun socketTimeout() = ErrorCodes.timeout
        /**
         * unknownError reports dataError, not a code of its own.
         */
        fun unknownError() = ErrorCodes.dataError
    }
}
