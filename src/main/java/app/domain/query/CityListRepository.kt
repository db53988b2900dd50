/*
 * Loads the countries for one language from the location API, running the call through the
 * inherited handleRequest, whose base class takes the injected error handler.
 */
package app.domain.query

import app.dto.geo.CountryDTO
import app.error.ErrorHandler
import app.network.api.LocationApi
import app.network.errors.NetworkRequestHandler
import javax.inject.Inject

class CityListRepository @Inject constructor
(private val api: LocationApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<List<CountryDTO>>(errorHandler), CountriesForLanguageQuery {

    override fun load(language: String) = handleRequest { api.getCountriesForLanguage(language) }
}
