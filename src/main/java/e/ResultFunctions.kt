/*
 * Creates Failure wrappers and rethrows their exceptions for the raw-value result encoding.
 */
package e

/** 根据给定的异常创建一个 [Result.Failure] 实例。 */
fun createFailure(exception: Throwable): Any = Result.Failure(exception)

/**
 * 如果给定的值是一个封装了某个异常的失败结果，则抛出该异常。
 */
fun Any?.throwOnFailure() {
    if (this is Result.Failure) throw exception
}
