package com.melbelix.baselib.bean

/**
 * Request body of the account registration call (/member/auth/registerAccount); nothing builds one
 * yet, so it carries no fields.
 */
class RegisterAccountRequestBean
