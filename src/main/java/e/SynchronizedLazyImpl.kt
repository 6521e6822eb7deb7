/*
 * Double-checked locking: a volatile read returns a cached value without locking; only on a miss
 * does the getter lock, recheck, run the initializer once and drop it.
 */
package e

import java.io.Serializable

/**
 * 线程安全的 [Lazy] 实现：首次读取 `value` 时在锁对象上同步执行初始化函数并缓存结果，之后直接返回缓存值。
 */
internal class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer

    @Volatile
    private var _value: Any? = UNINITIALIZED_VALUE

    private val lock = lock ?: this

    override val value: T
        get() {
            val _v = _value
            // Identity comparison against the UNINITIALIZED_VALUE marker lets null be a real
            // cached value.
            if (_v !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST")
                return _v as T
            }

            return synchronized(lock) {
                val _v2 = _value
                // The value is read again under the lock because another thread may have finished
                // initializing while this one waited.
                if (_v2 !== UNINITIALIZED_VALUE) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    _value = typedValue
                    // Clearing the initializer releases what it captured; the !! above holds
                    // because clearing only happens after _value is set.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = _value !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}

/** Marks a lazy value not yet computed. */
internal object UNINITIALIZED_VALUE
