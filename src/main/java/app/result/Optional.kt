/*
 * Two-case container for a value that may be absent: Present wraps one value and compares by it,
 * Empty carries none, and the companion builds either case.
 */
package app.result

sealed class Optional<out T> {
    class Present<T>(val value: T) : Optional<T>() {
        override fun equals(other: Any?): Boolean =
            this === other || (other is Present<*> && value == other.value)

        override fun hashCode(): Int = value?.hashCode() ?: 0

        override fun toString(): String = "Data(data=$value)"
    }

    class Empty<T> : Optional<T>()

    companion object {
        fun <T> of(o: T): Optional<T> = Present(o)
        fun <T> empty(): Optional<T> = Empty()
    }
}
