/*
 * Supplies the cities for a country id by calling the repository's getWorkoutDays with that id and
 * exposing the result as an Observable.
 */
package app.cityselect

import app.data.repository2.WorkoutRepository
import app.model.City
import io.reactivex.Observable
import javax.inject.Inject

class CityInteractorImpl @Inject constructor(
    private val countriesRepository: WorkoutRepository
) : PlanSource {

    override fun getCities(countryId: Int): Observable<List<City>> {
        return countriesRepository.getWorkoutDays(countryId)
            .toObservable()
    }

}
