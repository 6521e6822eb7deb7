/*
 * Wraps one server reply's fields behind IBaseResponse getters; whether it succeeded is judged by
 * isSuccess, not the success flag.
 */
package com.melbelix.baselib.network

open class BaseResponse<out T>(
    private val code: Int,
    private val message: String,
    private val errorCode: String,
    private val success: Boolean,
    private val status: String,
    private val msg: String,
    private val data: T,
) : IBaseResponse<T> {
    override fun success() = success

    override fun code() = code

    override fun msg() = message

    override fun message(): String {
        return msg
    }

    override fun errorCode() = errorCode

    override fun status() = status
    override fun data(): T = data


    /**
     * For example, status "FAILED" with code 0 still counts as success.
     */
    override fun isSuccess() = status == "SUCCESS" || code == 0
}
