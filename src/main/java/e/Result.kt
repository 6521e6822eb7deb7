/*
 * Success is stored as the raw value and failure as a Failure wrapper, and each companion helper
 * classifies a value only by checking whether it is a Failure.
 */
package e

import java.io.Serializable

/*
 * 该类表示一个已成功或已失败的操作计算。
 * 结果的内部表示：成功时为值本身，失败时为 Result.Failure 实例。
 */
public class Result<out T> : Serializable {
    /**
     * Equality and hashing delegate to the wrapped exception, so two Failures holding the same
     * exception are equal.
     */
    internal class Failure(val exception: Throwable) : Serializable {
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        override fun hashCode(): Int = exception.hashCode()

        override fun toString(): String = "Failure($exception)"
    }

    companion object {
        /** 判定是否是成功的结果。 */
        internal fun isSuccess(value: Any?): Boolean = value !is Failure

        /** 判定是否是失败的结果。 */
        internal fun isFailure(value: Any?): Boolean = value is Failure

        /** 如果是失败结果则返回异常，否则返回 null。 */
        @PublishedApi
        internal fun exceptionOrNull(value: Any?): Throwable? =
            when (value) {
                is Failure -> value.exception
                else -> null
            }

        /** 结果的内部表现形式，即如果本结果是成功结果，则为值本身；如果是失败结果，则为 [Failure] 实例。 */
        @PublishedApi
        internal fun unbox(value: Any?): Any? = value
    }
}
