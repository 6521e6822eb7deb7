/*
 * Gathers the string resource ids for the loading tip and the client-side error texts in one
 * object, so callers look them up by name.
 */
package app.core

/**
 * The string resources of the loading tip and of the client-side error messages.
 */
object StringResIds {
    /**
     * Each value is an R.string id, not text, and a Context's getString turns it into the message.
     */
    val loading = R.string.loading
    val errorCancelled = R.string.error_cancelled
    val errorRequest = R.string.error_request
    val errorNoNetwork = R.string.error_no_network
    val errorForbidden = R.string.error_forbidden
    val errorNotFound = R.string.error_not_found
    val errorTimeout = R.string.error_timeout
    val errorServer = R.string.error_server
    val errorParse = R.string.error_parse
    val errorData = R.string.error_data
    val errorEmptyData = R.string.error_empty_data
    val errorTokenExpired = R.string.error_token_expired
    val errorUnknownHost = R.string.error_unknown_host
    val errorInvalidParams = R.string.error_invalid_params
}
