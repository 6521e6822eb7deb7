/*
 * Declares the read-only accessors a server reply exposes, plus a combined success check.
 */
package com.melbelix.baselib.network

interface IBaseResponse<out T> {

    fun success(): Boolean
    fun code(): Int
    fun msg(): String
    fun message(): String
    fun errorCode(): String
    fun status(): String
    fun data(): T

    fun isSuccess(): Boolean
}
