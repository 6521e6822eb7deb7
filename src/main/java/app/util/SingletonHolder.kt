/*
 * Lazily creates one instance with double-checked locking. The volatile read skips the lock once
 * the instance is set. The creator is dropped after use, so later arguments are ignored.
 */
package app.util

/**
 * 实现单例
 */
open class SingletonHolder<out T : Any, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var cached: T? = null

    fun get(a: A): T {
        val i = cached
        if (i != null) return i
        return synchronized(this) {
            val i2 = cached
            if (i2 != null) i2
            else {
                val created = creator!!(a)
                cached = created
                creator = null
                created
            }
        }
    }
}
