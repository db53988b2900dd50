/*
 * Describes one city and its region for Gson, mapping region_name and region_id onto camelCase
 * properties, with every field nullable.
 */
package app.dto.geo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CityDTO(
    @Expose
    val id: Int? = null,
    @Expose
    val name: String? = null,
    @Expose @SerializedName("region_name")
    val regionName: String? = null,
    @Expose @SerializedName("region_id")
    val regionId: Int? = null
)
