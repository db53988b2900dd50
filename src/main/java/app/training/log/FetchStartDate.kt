/*
 * Sends a date to ChallengeApi.startRun through the inherited handleRequest and yields the date
 * string from the reply.
 */
package app.training.log

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class FetchStartDate @Inject constructor(
    private val api: ChallengeApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<String>(errorHandler), ActivityNameFetcher {

    override fun fetchName(date: String) =
        handleRequest {
            // A null date in the reply becomes an empty string, and the mapped result is turned
            // into an Observable with toObservable.
            api.startRun(date)
                .map { it.date ?: "" }.toObservable()
        }

}
