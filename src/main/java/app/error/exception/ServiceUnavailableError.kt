package app.error.exception

import app.util.TextUtils.empty as emptyString

/**
 * ResourceException for status 503 whose toString is the bare message, or empty text when null.
 */
class ServiceUnavailableError(private val errorMessage: String?) : ResourceException(errorMessage) {

    override fun toString(): String = errorMessage ?: String.emptyString()
}
