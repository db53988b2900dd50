/*
 * Turns any Throwable into an Observable that emits only an error, carrying a ResourceException
 * subtype. UnknownHostException becomes NoConnectionError. For an HttpException, the error body is
 * parsed as JSON, the first entry of its errors list becomes the message, and the status code
 * picks the subtype. Any other throwable keeps its own message, and each branch falls back to
 * fixed text when no message is found.
 */
package app.error

import app.error.exception.BadRequestError
import app.error.exception.InternalServerError
import app.error.exception.NoConnectionError
import app.error.exception.NotFoundError
import app.error.exception.ResourceException
import app.error.exception.ServiceUnavailableError
import app.error.exception.UnauthorizedError
import app.json.parsing.JsonParser
import app.resources2.StringResolver
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.R
import com.google.gson.annotations.Expose
import io.reactivex.Observable
import retrofit2.HttpException
import java.net.UnknownHostException
import javax.inject.Inject

class NetworkErrorMapper @Inject constructor(
        private val resourceProvider: StringResolver,
        private val jsonHelper: JsonParser
) : ErrorHandler {

    /**
     * Shape of the JSON error body; parsing may still leave errors null, hence the safe calls.
     */
    data class ErrorResponse(
            @Expose
            val errors: List<String>? = listOf()
    )

    override fun <T> handleError(e: Throwable): Observable<T> {

        val exception = when (e) {
            is UnknownHostException -> NoConnectionError("Нет подключения к интернету")
            is HttpException -> {
                val errorBody = parseErrorResponse(e)
                // Null when parsing failed or errors is null or empty, so the status branch uses
                // its fallback.
                val errorMessage = errorBody?.errors?.firstOrNull()

                when (e.code()) {
                    // Unlike other codes, the 401 fallback comes from a string resource.
                    401 -> UnauthorizedError(errorMessage
                            ?: resourceProvider.getString(R.string.wrongLoginPasswordTitle))

                    400 -> BadRequestError(errorMessage ?: "Ошибка запроса")
                    404 -> NotFoundError(errorMessage ?: "Не найдено")
                    500 -> InternalServerError(errorMessage ?: "Внутренняя ошибка сервера")
                    503 -> ServiceUnavailableError(errorMessage ?: "Сервис временно недоступен")

                    else -> ResourceException(errorMessage ?: "Неизвестная ошибка")
                }
            }
            else -> {
                // Prefers the localized message, then the plain one.
                val message = e.localizedMessage
                        ?: e.message ?: "Неизвестная ошибка"
                ResourceException(message)
            }
        }
        return Observable.error(exception)
    }

    private fun parseErrorResponse(e: HttpException): ErrorResponse? {
        return try {
            // A missing response or body becomes an empty string, and any read or parse exception
            // gives null.
            e.response()?.errorBody()?.bytes().let {
                String(it ?: String.emptyString().toByteArray(), Charsets.UTF_8)
            }.let {
                jsonHelper.fromJson(it, ErrorResponse::class.java)
            }
        } catch (ex: Exception) {
            null
        }
    }
}
