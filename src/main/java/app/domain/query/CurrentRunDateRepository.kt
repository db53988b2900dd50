/*
 * Fetches the current run's date from the challenge API and falls back to tomorrow's date as an
 * ISO string when the response has none; the handled stream is returned as a Single.
 */
package app.domain.query

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import app.util.DateUtils
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject

class CurrentRunDateRepository @Inject constructor(private val api: ChallengeApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<String>(errorHandler), CurrentLanguageUseCase {

    private fun buildTomorrowDate(): String {
        val cal = Calendar.getInstance()
        // Adding one day rolls over month and year boundaries.
        cal.add(Calendar.DATE, 1)
        val tomorrow = cal.time
        return DateUtils.formatIsoDate(tomorrow)
    }

    /**
     * Single.fromObservable fails if the wrapped stream ends empty or emits more than once.
     */
    override fun run() = Single.fromObservable(handleRequest {
                api.getCurrentRun()
                .map { it.date ?: buildTomorrowDate() }
                .toObservable()})
}
