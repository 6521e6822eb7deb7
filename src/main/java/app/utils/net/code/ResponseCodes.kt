package app.utils.net.code

import app.utils.ErrorCodes

/**
 * Codes of a network Message: success, finish, the failures kept apart (token, login and
 * permission errors, of which tokenExpired is ErrorCodes.tokenExpired) and networkFail for every
 * other failure.
 */
enum class ResponseCodes(val value: Int) {
    success(0),
    networkFail(-1),
    finish(-2),
    /**
     * Derived from ErrorCodes, so the two values cannot drift apart.
     */
    tokenExpired(ErrorCodes.tokenExpired.code),
    tokenInvalid(1007),
    tokenExpiredRefresh(1008),
    phoneNoNotExist(1009),
    errorPassword(1010),
    captchaError(1011),
    noPermission(1012)
}
