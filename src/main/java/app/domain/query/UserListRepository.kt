/*
 * Fetches the list of progress sync records from the challenge API's progress property and returns
 * it as an Observable through the inherited handleRequest.
 */
package app.domain.query

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import app.progress.remote.ProgressSyncDTO
import io.reactivex.Observable
import javax.inject.Inject

class UserListRepository @Inject constructor(private val api: ChallengeApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<List<ProgressSyncDTO>>(errorHandler), ChallengeProgressUseCase {

    override fun run(): Observable<List<ProgressSyncDTO>> = handleRequest { api.progress }
}
