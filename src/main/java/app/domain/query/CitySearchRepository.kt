/*
 * Searches cities through the location API: load builds a query map of country id and language,
 * adds a name filter only when one is given, and runs the call through handleRequest.
 */
package app.domain.query

import app.dto.geo.CityDTO
import app.error.ErrorHandler
import app.network.api.LocationApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class CitySearchRepository @Inject constructor
(private val api: LocationApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<List<CityDTO>>(errorHandler), CitiesForLanguageQuery {

    override fun load(name: String, countryId: Int, language: String) =
            handleRequest {
                HashMap<String, String>().run {
                    put("country_id", countryId.toString())
                    put("lang", language)
                    // A blank or empty name sends no name key at all.
                    if (name.isNotBlank()) {
                        put("name", name)
                    }

                    api.getCitiesForLanguage(this)
                }
            }
}
