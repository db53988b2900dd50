/*
 * Deletes the progress for a day number through ChallengeApi.deleteProgress, using the inherited
 * handleRequest with a Void result.
 */
package app.training.log

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class DeleteDay @Inject constructor(
    private val api: ChallengeApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<Void>(errorHandler), ActivityApi {

    override fun deleteActivity(dayNumber: Int) =
        handleRequest {
            // This calls deleteProgress; ResetDay is the one that calls deleteDay.
            api.deleteProgress(dayNumber)
        }

}
