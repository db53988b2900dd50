/*
 * Declares a generic hook that turns a Throwable into an RxJava Observable of any element type.
 */
package app.error;

import io.reactivex.Observable;

public interface ErrorHandler {

    <T> Observable<T> handleError(Throwable throwable);
}
