/*
 * Holds a city's id and name as Gson-serialized strings; the secondary constructor converts a
 * CityDTO.
 */
package app.model

import app.dto.geo.CityDTO
import app.util.TextUtils.empty as emptyString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class City(

        @Expose
        @SerializedName("id")
        val id: String = String.emptyString(),

        @Expose
        @SerializedName("name")
        val name: String = String.emptyString()) {

    /**
     * Null DTO fields become the emptyString result, and a numeric id is turned into text.
     */
    constructor(dto: CityDTO) : this (
            dto.id?.toString() ?: String.emptyString(),
            dto.name ?: String.emptyString())
}
