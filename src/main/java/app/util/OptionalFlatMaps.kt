/*
 * Chains Observable<Optional> steps: a Present value runs the transform's observable, while Empty
 * emits a single Empty so downstream still receives a result.
 */
package app.util

import app.result.Optional
import io.reactivex.Observable

object OptionalFlatMaps {

    fun <T, R> flatMapOptional(source: Observable<Optional<T>>, transform: (T) -> Observable<Optional<R>>): Observable<Optional<R>> =
        source.flatMap { optional ->
            when (optional) {
                is Optional.Present -> transform(optional.value)
                is Optional.Empty -> Observable.just(Optional.Empty<R>())
            }
        }
}
