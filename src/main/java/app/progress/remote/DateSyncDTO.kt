/*
 * Gson-mapped holder for a single nullable "date" string from JSON.
 */
package app.progress.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DateSyncDTO(
    @SerializedName("date")
    @Expose
    val date: String?
)
