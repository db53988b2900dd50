/*
 * Serves regions and their cities by reading stored snapshots from the local database first and,
 * when that read fails or finds nothing, reloading everything through loadCountriesForLanguage,
 * which also wipes and refills the database. The reload source is chosen by the language code from
 * getLanguage2. That code is read when a pipeline is built, not when it is subscribed. Each reload
 * drops the tables, saves every region in turn, and collects the regions into one list. The
 * single-item lookups filter that reloaded list by id.
 */
package app.data.repository2

import android.content.Context
import app.data.stats.LocaleManager
import app.db.DatabaseHelper
import app.domain.query.CitiesForLanguageQuery
import app.domain.query.CountriesForLanguageQuery
import app.domain.query.CountriesUseCase
import app.model.City
import app.model.Region
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CountryWorkoutRepository @Inject constructor(
    private val context: Context,
    private val workoutDatabase: DatabaseHelper,
    private val countriesQuery: CountriesUseCase,
    private val countriesForLanguageQuery: CountriesForLanguageQuery,
    private val citiesForLanguageQuery: CitiesForLanguageQuery,
): WorkoutRepository {

    /**
     * The fallback observable is built eagerly here but only subscribed, and so only drops and
     * refills the tables, if the database read errors.
     */
    override fun getAllWorkouts(): Single<List<Region>> {
        return workoutDatabase.getAllSnapshots()
            .onErrorResumeNext(Single.fromObservable(loadCountriesForLanguage(language = getLanguage2())))
    }

    /**
     * If the reload has no region with this id, Single.fromObservable errors with
     * NoSuchElementException; if several match, it errors instead of picking one.
     */
    override fun getWorkout(id: Int): Single<Region> {
        return workoutDatabase.loadSnapshotById(id)
            .onErrorResumeNext {
                // Not stored locally: load the countries again and pick the requested one
                Single.fromObservable(
                    loadCountriesForLanguage(language = getLanguage2())
                        .flatMapIterable { it }
                        .filter { t: Region -> t.id == id }
                )
            }
    }

    /**
     * City ids are strings compared as integers, so "7" matches cityId 7 and non-numeric ids never
     * match. A failed local read becomes empty, so both a missing country and a missing city
     * trigger the full reload via switchIfEmpty.
     */
    override fun getWorkoutDay(countryId: Int, cityId: Int): Single<City> {
        return Single.fromObservable(
            workoutDatabase
                .loadSnapshotById(countryId)
                .map { it.cities }
                .toObservable()
                .onErrorResumeNext(Observable.empty())
                .flatMapIterable { it }
                .filter { day ->
                    day.id?.toIntOrNull() == cityId
                }
                .switchIfEmpty(
                    loadCountriesForLanguage(language = getLanguage2())
                        .flatMapIterable { it }
                        .filter { t: Region -> t.id == countryId }
                        .map { it.cities }
                        .flatMapIterable { it }
                        .filter { day ->
                            day.id?.toIntOrNull() == cityId
                        }
                )
        )
    }

    /**
     * Clearing is done by reloading: subscribing drops and repopulates the tables, and the
     * resulting list is discarded.
     */
    override fun clearWorkouts(): Completable {
        return Completable.fromObservable(loadCountriesForLanguage(language = getLanguage2()))
    }

    /**
     * A null cities list makes the !! throw inside map, which onErrorResumeNext catches like a
     * failed read and falls back to the reload.
     */
    override fun getWorkoutDays(id: Int): Single<List<City>> {
        return workoutDatabase
            .loadSnapshotById(id)
            .subscribeOn(Schedulers.newThread())
            .map { it.cities!! }
            .onErrorResumeNext(
                Single.fromObservable(loadCitiesByCountryId(countryId = id))
            )
    }

    private fun loadCountriesForLanguage(language: String): Observable<List<Region>> {
        // Russian uses the default countries query; other languages load countries and their cities
        return if (language != "ru") {
            countriesForLanguageQuery.load(language)
                .map {
                    it.map { Region(it) }
                }
                .flatMap {
                    // Runs before any saveRegion in this list, so old snapshots go first; a query
                    // emitting several lists would drop the tables once per list.
                    workoutDatabase.dropTables()
                    Observable.just(it)
                }
                .flatMapIterable { it }
                .flatMap { loadCitiesForCountry(language, it) }
                .flatMap {
                    val countryMessage = "add country to database: ${it.name}"
                    val citiesMessage = "cities list: ${it.cities}"
                    workoutDatabase.saveRegion(it)
                    Observable.just(it)
                }
                .toList()
                .toObservable()
                .subscribeOn(Schedulers.io())

        } else {
            loadCountries()
        }
    }

    private fun loadCitiesForCountry(language: String, country: Region): Observable<Region> {
        // Mutates country.cities in place and re-emits the same Region, so the saved region
        // carries its loaded cities.
        return citiesForLanguageQuery.load("", country.id, language)
            .map { list ->
                list.map { City(it) }
            }
            .flatMap { list ->
                country.cities = list
                Observable.just(country)
            }
    }

    /**
     * Same drop-then-save pipeline, but regions are saved with whatever cities Region(it) builds,
     * with no separate city query.
     */
    private fun loadCountries(): Observable<List<Region>> = countriesQuery.run()
        .map {
            it.map { Region(it) }
        }
        .flatMap {
            workoutDatabase.dropTables()
            Observable.just(it)
        }
        .flatMapIterable { it }
        .flatMap {
            val countryMessage = "add country to database: ${it.name}"
            val citiesMessage = "cities list: ${it.cities}"
            workoutDatabase.saveRegion(it)
            Observable.just(it)
        }
        .toList()
        .toObservable()
        .subscribeOn(Schedulers.io())

    /**
     * Emits nothing when no country has this id, which makes the Single in getWorkoutDays fail.
     */
    private fun loadCitiesByCountryId(countryId: Int): Observable<List<City>> {
        return loadCountriesForLanguage(language = getLanguage2())
            .flatMapIterable { it }
            .filter { it.id == countryId }
            .map { it.cities }
    }

    private fun getLanguage2(): String {
        return LocaleManager.getLanguageCode(context)
    }
}
