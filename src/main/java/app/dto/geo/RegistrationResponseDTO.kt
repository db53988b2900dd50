/*
 * Describes a user record read by Gson, with SerializedName mapping keys such as full_name,
 * birth_date and city_id onto properties.
 */
package app.dto.geo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only gender has a default, so Kotlin makes no no-arg constructor and Gson builds the object
 * without running it; a missing key then leaves Int fields at 0 and the rest null, gender
 * included.
 */
data class RegistrationResponseDTO(
    @Expose
    @SerializedName("id")
    val userId: Int,
    @Expose
    @SerializedName("name")
    val name: String?,
    @Expose
    @SerializedName("full_name")
    val fullName: String?,
    @Expose
    @SerializedName("email")
    val email: String?,
    @Expose
    @SerializedName("image")
    val imageUrl: String?,
    @Expose
    val gender: Int? = 0,
    @Expose
    @SerializedName("rating")
    val rating: Int,
    @Expose
    @SerializedName("birth_date")
    val birthDate: String?,
    @Expose
    @SerializedName("city_id")
    val cityId: Int,
    @Expose
    @SerializedName("country_id")
    val countryId: Int
)
