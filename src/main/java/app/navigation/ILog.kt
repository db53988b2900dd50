/*
 * Both overloads end in one Timber.i call; the lambda overload evaluates its message on every
 * call, before Timber sees it.
 */
package app.navigation

import timber.log.Timber

/**
 * Info-level log line of the navigators; the lambda form builds its text only when called.
 */
internal fun iLog(message: String) {
    Timber.i(message)
}

internal fun iLog(message: () -> String) {
    iLog(message())
}
