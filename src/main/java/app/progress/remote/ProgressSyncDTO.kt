/*
 * Gson reads one JSON progress record into this class: three exercise counts, weight, three photo
 * URLs and create/modify timestamps, all nullable.
 */
package app.progress.remote

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Gson skips the constructor and absent keys become null; the JSON
 * "id" fills dayNumber.
 */
data class ProgressSyncDTO(
    @SerializedName("id")
    @Expose
    val dayNumber: Int?,

    @SerializedName("pullups")
    @Expose
    val pullUps: Int?,

    @SerializedName("pushups")
    @Expose
    val pushUps: Int?,

    @SerializedName("squats")
    @Expose
    val squats: Int?,

    @SerializedName("weight")
    @Expose
    val weight: Int?,

    @SerializedName("photo_front")
    @Expose
    val urlPhotoFront: String?,

    @SerializedName("photo_back")
    @Expose
    val urlPhotoBack: String?,

    @SerializedName("photo_side")
    @Expose
    val urlPhotoSide: String?,

    @SerializedName("create_date")
    @Expose
    val createDate: String?,

    @SerializedName("modify_date")
    @Expose
    val modifyDate: String?

)
