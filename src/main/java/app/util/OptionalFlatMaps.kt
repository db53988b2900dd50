package app.util

import app.result.Optional
import f.c.n

object OptionalFlatMaps {

    /**
     * Empty skips transform entirely and yields an Empty typed for the result.
     */
    fun <T, R> flatMapOptional(source: n<Optional<T>>, transform: (T) -> n<Optional<R>>): n<Optional<R>> =
        source.a { optional ->
            when (optional) {
                is Optional.Present -> transform(optional.value)
                is Optional.Empty -> n.d(Optional.Empty<R>())
            }
        }
}
