package app.util

/***
 *
 * 应用层合并Result<T>类
 *
 * @param value         对象
 * @param error         异常
 */
class Result<T> constructor(
    var value: T?,
    var error: Throwable?
)
