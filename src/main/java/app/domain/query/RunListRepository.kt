/*
 * Fetches the full country list from the location API's countries property, wrapped by the
 * inherited handleRequest, whose base class takes the injected error handler.
 */
package app.domain.query

import app.dto.geo.CountryDTO
import app.error.ErrorHandler
import app.network.api.LocationApi
import app.network.errors.NetworkRequestHandler
import io.reactivex.Observable
import javax.inject.Inject

class RunListRepository @Inject constructor
(private val api: LocationApi, errorHandler: ErrorHandler)
    : NetworkRequestHandler<List<CountryDTO>>(errorHandler), CountriesUseCase {

    override fun run(): Observable<List<CountryDTO>> = handleRequest { api.countries }
}
