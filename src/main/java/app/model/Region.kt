/*
 * Holds a region's id, name and city list, built directly or from a CountryDTO, with 0,
 * emptyString and an empty list replacing nulls.
 */
package app.model

import app.dto.geo.CountryDTO
import app.util.TextUtils.empty as emptyString

class Region(id: Int, name: String, cities: List<City>?) {

    val id: Int = id
    val name: String = name
    var cities: List<City>? = cities ?: emptyList()

    constructor(dto: CountryDTO) : this(dto.id?.toInt() ?: 0, dto.name ?: String.emptyString(), dto.cities)
}
