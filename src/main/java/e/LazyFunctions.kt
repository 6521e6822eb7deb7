package e

/**
 * Private to this file; callers see a plain function type.
 */
private typealias Maker<T> = () -> T

/**
 * 创建一个惰性求值的 [Lazy]：首次访问值时调用 [initializer] 计算并缓存，后续访问直接返回缓存的值。
 * 初始化过程是同步的。
 */
fun <T> lazy(initializer: Maker<T>): Lazy<T> = SynchronizedLazyImpl(initializer)
