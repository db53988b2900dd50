/*
 * Pairs a country's string id and name with its City model list.
 */
package app.dto.geo

import app.model.City

data class CountryDTO(
    val id: String? = "",
    val name: String? = "",
    val cities: List<City>? = listOf()
)
