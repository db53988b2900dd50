/*
 * Wraps a request, which is built when handleRequest is called, so that any error it emits is
 * replaced by the Observable that errorHandler.handleError returns.
 */
package app.network.errors

import app.error.ErrorHandler
import io.reactivex.Observable
import io.reactivex.functions.Function

open class NetworkRequestHandler<T>(private val errorHandler: ErrorHandler) {


    open fun handleRequest(request: () -> Observable<T>): Observable<T> {
        return request.invoke().onErrorResumeNext(Function { t: Throwable -> errorHandler.handleError<T>(t) })
    }
}
