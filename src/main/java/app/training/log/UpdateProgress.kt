/*
 * Sends a Progress entry's counts and weight to ChallengeApi.addProgress as one form map inside
 * the inherited handleRequest, with the entry's id taken from its number.
 */
package app.training.log

import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import app.progress.model.Progress
import app.progress.remote.ProgressSyncDTO
import app.util.DateUtils
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class UpdateProgress @Inject constructor(
    private val api: ChallengeApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<ProgressSyncDTO>(errorHandler), ActivityDetailFetcher {

    // Remote id of the progress entry for the progress' measurement type
    private fun multiplierFor(progress: Progress): Int {
        // For example, number 3 maps to 100, and any number outside 1 to 3 maps to 1, the same as
        // number 1.
        return when (progress.number) {
            1 -> 1
            2 -> 49
            3 -> 100
            else -> 1
        }
    }

    override fun fetchDetail(entity: Progress) =
        handleRequest {
            val map = HashMap<String, Any>()
            // Here the id goes in the map, while CreateProgress passes it as its own argument.
            map["id"] = multiplierFor(entity)
            map["pullups"] = entity.pullUps ?: 0
            map["pushups"] = entity.pushUps ?: 0
            map["squats"] = entity.squats ?: 0
            // Missing counts and weight become 0, and weight is converted with toInt.
            map["weight"] = entity.weight?.toInt() ?: 0
            map["modify_date"] = DateUtils.formatIsoDateTime(Date())
            // The modify_date above is the time of sending.
            api.addProgress(map)
        }

}
