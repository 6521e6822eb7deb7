/*
 * Serializable two-value data class that prints as "(first, second)".
 */
package e

import java.io.Serializable

/**
 * 由两个值组成的对：[第一个][first] 和 [第二个][second]，可序列化。
 */
data class Pair<out A, out B>(
    public val first: A,
    public val second: B
) : Serializable {
    public override fun toString(): String = "($first, $second)"
}
