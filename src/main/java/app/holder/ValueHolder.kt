package app.holder

/**
 * Holds one value, or nothing.
 */
class ValueHolder<T> {
    /**
     * Starts as null, and setValue(null) returns it to that state.
     */
    private var value: T? = null

    fun setValue(value: T?) {
        this.value = value
    }
}
