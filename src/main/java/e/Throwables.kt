/*
 * Attaches a suppressed exception through Java's addSuppressed and skips the case where both are
 * the same object.
 */
package e

/*
 * 将 exception 作为被抑制的异常附加到当前异常上；二者为同一对象时不做处理。
 */
fun Throwable.addSuppressed(exception: Throwable) {
    if (this !== exception) {
        (this as java.lang.Throwable).addSuppressed(exception)
    }
}
