/*
 * Turns a Day and its trainings into a flat form map and sends it to ChallengeApi, either adding a
 * new day or updating an existing one, inside the inherited handleRequest.
 */
package app.training.log

import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.error.ErrorHandler
import app.network.api.ChallengeApi
import app.network.errors.NetworkRequestHandler
import app.progress.remote.DaysListItemDTO
import app.util.DateUtils
import java.util.Date
import javax.inject.Inject

class SaveDay @Inject constructor(
    private val api: ChallengeApi,
    errorHandler: ErrorHandler
) : NetworkRequestHandler<DaysListItemDTO>(errorHandler), DaySaver {

    /**
     * TRAINING sends 0, STRETCHING 2, SICK 3, and any other type or null sends 1.
     */
    private fun activityTypeCode(type: ActivityType?): Int = when (type) {
        ActivityType.TRAINING -> 0
        ActivityType.STRETCHING -> 2
        ActivityType.SICK -> 3
        else -> 1
    }

    override fun run(day: Day, modify: Boolean) =
        handleRequest {
            day.toString()
            val map = mutableMapOf<String, Any>()
            // The day number is sent as the id in both the add and the update path.
            map["id"] = day.dayNumber
            map["activity_type"] = activityTypeCode(day.activityType)
            // Only APPROACHES gives 1; every other execution type gives 0.
            map["execute_type"] = if (day.executionType == ExecutionType.APPROACHES) {
                1
            } else {
                0
            }
            // The ordinal follows the ExecutionType declaration order, so reordering that enum
            // changes what is sent.
            map["training_type"] = day.executionType.ordinal
            map["modify_date"] = DateUtils.formatIsoDateTime(Date())
            // Keys are indexed by list position, so the second training writes
            // "training[1][count]"; a training without a userExercise sends -1 as custom_type_id.
            day.trainings.forEachIndexed { i, training ->
                map["training[$i][type_id]"] = training.trainingType.ordinal
                map["training[$i][custom_type_id]"] = training.userExercise?.id ?: -1
                map["training[$i][count]"] = training.count
                map["training[$i][sort_order]"] = training.sortOrder
            }

            // With modify true the day number also goes to updateDay; otherwise addDay gets only
            // the map.
            if (modify) {
                api.updateDay(day.dayNumber, map)
            } else {
                api.addDay(map)
            }
        }
}
