/*
 * Removes a day by number through ChallengeApi.deleteDay, using the inherited handleRequest with a
 * Void result.
 */
package app.training.log

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class ResetDay @Inject constructor(
    private val api: ChallengeApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<Void>(errorHandler), ActivityRemover {

    override fun remove(dayNumber: Int) =
        handleRequest {
            // This calls deleteDay; DeleteDay calls deleteProgress.
            api.deleteDay(dayNumber)
        }

}
