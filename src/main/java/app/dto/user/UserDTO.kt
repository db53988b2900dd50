/*
 * Describes a user profile with friend, area and journal counts for Gson, mapping snake_case keys
 * onto camelCase properties and reading birth and creation times as Date.
 */
package app.dto.user

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor that Gson can use and missing
 * keys keep these defaults; an explicit JSON null still sets null. The full name key here is
 * fullname, unlike full_name in RegistrationResponseDTO.
 */
data class UserDTO(
    @Expose
    val id: Int? = 0,
    @Expose
    val name: String? = "",
    @Expose
    val image: String? = "",
    @Expose @SerializedName("city_id")
    val cityId: Int? = 0,
    @Expose @SerializedName("country_id")
    val countryId: Int? = 0,
    @Expose
    val rating: Int? = 0,
    @Expose @SerializedName("birth_date")
    val birthDate: Date? = null,
    @Expose @SerializedName("create_date")
    val createDate: Date? = null,
    @Expose
    val email: String? = "",
    @Expose @SerializedName("fullname")
    val fullName: String? = "",
    @Expose
    val gender: Int? = 0,
    @Expose @SerializedName("friend_count")
    val friendsCount: Int? = 0,
    @Expose @SerializedName("friend_request_count")
    val friendRequestsCount: String? = "",
    @Expose @SerializedName("area_count")
    val areasCount: Int? = 0,
    @Expose @SerializedName("journal_count")
    val journalsCount: Int? = 0
)
