/*
 * Turns any Throwable raised during a network call into a ResponseThrowable that carries a catalog
 * error code and message and keeps the original as its cause. A single when expression checks the
 * type. An existing ResponseThrowable comes back as it is. HTTP failures are split by status code,
 * and parse, connection, TLS and timeout failures each get their own catalog entry. Anything else
 * falls through to a result built from the message, or to the unknown-error entry, so callers can
 * pass the same error through more than once without double wrapping.
 */
package com.melbelix.baselib.network.exception

import android.net.ParseException
import app.utils.ErrorCatalog
import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

object ExceptionHandle {

    /**
     * These are HTTP status codes matched against HttpException.code(). Any status not listed
     * here, such as 401 or 418, takes the httpError entry instead.
     */
    private const val FORBIDDEN: Int = 403

    private const val NOT_FOUND: Int = 404

    private const val REQUEST_TIMEOUT: Int = 408

    private const val INTERNAL_SERVER_ERROR: Int = 500

    private const val BAD_GATEWAY: Int = 502

    private const val SERVICE_UNAVAILABLE: Int = 503

    private const val GATEWAY_TIMEOUT: Int = 504

    fun handleException(throwable: Throwable): ResponseThrowable {
        // Kotlin's when takes the first matching branch, so branch order decides which code a type
        // gets. The ResponseThrowable check has to stay first so that already wrapped errors pass
        // through unchanged.
        return when (throwable) {
            is ResponseThrowable -> throwable
            is UnknownHostException -> ResponseThrowable(ErrorCatalog.codes.unknownHost(), throwable)
            is HttpException -> {
                when (throwable.code()) {
                    REQUEST_TIMEOUT -> ResponseThrowable(ErrorCatalog.codes.requestTimeout(), throwable)
                    BAD_GATEWAY -> ResponseThrowable(ErrorCatalog.codes.badGateway(), throwable)
                    GATEWAY_TIMEOUT -> ResponseThrowable(ErrorCatalog.codes.gatewayTimeout(), throwable)
                    FORBIDDEN -> ResponseThrowable(ErrorCatalog.codes.forbidden(), throwable)
                    INTERNAL_SERVER_ERROR -> ResponseThrowable(ErrorCatalog.codes.internalServerError(), throwable)//code 500
                    NOT_FOUND -> ResponseThrowable(ErrorCatalog.codes.notFound(), throwable)
                    SERVICE_UNAVAILABLE -> ResponseThrowable(ErrorCatalog.codes.serviceUnavailable(), throwable)
                    else -> ResponseThrowable(ErrorCatalog.codes.httpError(), throwable)
                }
            }
            is JsonParseException,
            is JSONException,
            is ParseException,
            is MalformedJsonException -> {
                // Gson, org.json, Android and malformed-JSON parse failures all collapse into one parse error
                // code.
                ResponseThrowable(ErrorCatalog.codes.parseError(), throwable)
            }
            is ConnectException,
            is UnknownHostException -> {
                ResponseThrowable(ErrorCatalog.codes.connectError(), throwable)
            }
            is SSLException -> {
                ResponseThrowable(ErrorCatalog.codes.sslError(), throwable)
            }
            is SocketTimeoutException -> {
                ResponseThrowable(ErrorCatalog.codes.socketTimeout(), throwable)
            }

            else -> {
                // Example: IllegalStateException("boom") gives code 1000 with errMsg "boom". A
                // null or empty message gives the unknownError entry instead.
                if (!throwable.message.isNullOrEmpty()) {
                    ResponseThrowable(1000, throwable.message!!, throwable)
                } else {
                    ResponseThrowable(ErrorCatalog.codes.unknownError(), throwable)
                }
            }
        }
    }
}
