/*
 * Loads the region list from the workout repository on the IO scheduler and turns any loading
 * error into an empty stream.
 */
package app.history.inject

import app.model.Region
import app.data.repository2.WorkoutRepository
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import javax.inject.Inject

class CountryInteractorImpl @Inject constructor(private val countriesRepository: WorkoutRepository) : HistorySource {

    /**
     * The repository result becomes an Observable; on failure subscribers see completion with no
     * items instead of onError, so no list at all is emitted.
     */
    override fun getCountries(): Observable<List<Region>> = countriesRepository.getAllWorkouts()
            .toObservable()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .onErrorResumeNext(EmptyCountriesFallback)

    // Falls back to an empty stream when loading the countries fails
    private object EmptyCountriesFallback : Function<Throwable, ObservableSource<out List<Region>>> {
        override fun apply(t: Throwable): ObservableSource<out List<Region>> = Observable.empty()
    }
}
