/*
 * Keeps one private PublishRelay of Throwable behind the ErrorLogger and ErrorReporter types.
 */
package app.error

import com.jakewharton.rxrelay2.PublishRelay

class ErrorRelayHolder : ErrorLogger, ErrorReporter {


    private val errorRelay = PublishRelay.create<Throwable>()

}
