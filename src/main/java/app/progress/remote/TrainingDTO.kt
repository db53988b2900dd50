/*
 * Gson reads one nested training entry of a day list item from snake_case keys.
 */
package app.progress.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All-default parameters give a no-argument constructor, so absent keys stay zero.
 */
data class TrainingDTO(
    @SerializedName("type_id")
    @Expose
    val typeId: Int? = 0,

    @SerializedName("custom_type_id")
    @Expose
    val customTypeId: Int? = 0,

    @SerializedName("count")
    @Expose
    val count: Int? = 0,

    @SerializedName("sort_order")
    @Expose
    val sortOrder: Int? = 0
)
