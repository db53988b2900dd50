/*
 * Gson reads one JSON day entry into this class, renaming snake_case keys through @SerializedName
 * and parsing nested trainings as TrainingDTO.
 */
package app.progress.remote

import app.util.TextUtils.empty as emptyString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and absent keys keep
 * these defaults, with activityType at -1.
 */
data class DaysListItemDTO(
    @Expose
    val id: Int? = 0,

    @Expose
    val count: Int? = 0,

    @SerializedName("activity_type")
    @Expose
    val activityType: Int? = -1,

    @SerializedName("execute_type")
    @Expose
    val executionType: Int? = 0,

    @Expose
    val duration: Int? = 0,

    @SerializedName("create_date")
    @Expose
    val createDate: String? = String.emptyString(),

    @SerializedName("modify_date")
    @Expose
    val modifyDate: String? = String.emptyString(),

    @Expose
    val trainings: List<TrainingDTO>? = emptyList()

)
