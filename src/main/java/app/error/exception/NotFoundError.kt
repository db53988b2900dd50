package app.error.exception

import app.util.TextUtils.empty as emptyString

/**
 * ResourceException for status 404 whose toString is the bare message, or empty text.
 */
class NotFoundError(private val errorMessage: String?) : ResourceException(errorMessage) {

    override fun toString(): String = errorMessage ?: String.emptyString()
}
