/*
 * Saves a logged-in user's profile into preferences, and reads back or clears the stored login
 * state. saveRun looks up the user's region, stores it, then looks up and stores the city through
 * CountryCitiesLoader, and only then writes the remaining profile fields. isLoggedIn, the getters
 * and getRunStatus/getRunType read these preferences back. logout resets all of them and the
 * token.
 */
package app.interactor

import app.dto.geo.CountryDTO
import app.model.City
import app.model.Region
import app.model.UserProfile
import app.data.repository2.WorkoutRepository
import app.prefs.AppPreferences
import app.prefs.TokenStore
import app.util.DateUtils
import app.util.TextUtils.empty as emptyString
import com.lorberia.workout100days.screens.activity_login.model.Gender
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ProfileManager @Inject constructor(
    private val preferences: AppPreferences,
    private val authProvider: TokenStore,
    private val countriesRepository: WorkoutRepository
) : UserInfoService {

    /**
     * If either lookup fails, the error passes through and none of the fields below are written,
     * though a region saved by doOnSuccess stays stored. The flatMap lambda ignores the city and
     * emits the same user.
     */
    override fun saveRun(user: UserProfile): Observable<UserProfile> {
        return countriesRepository.getWorkout(user.countryId)
            .doOnSuccess { country -> saveCountry(country) }
            .flatMap(CountryCitiesLoader(this, user))
            .toObservable()
            .flatMap(Function { city ->
                preferences.userId = user.id
                preferences.countryId = user.countryId
                preferences.cityId = user.cityId
                preferences.login = user.name
                preferences.fullName = user.fullName
                preferences.email = user.email
                preferences.gender = user.gender
                // A null birth date is stored as an empty string, otherwise as DateUtils'
                // day-month-year-time text.
                val timezone = user.birthDate
                    ?.let(DateUtils::formatDayMonthYearTime)
                    ?: String.emptyString()
                preferences.birthDate = timezone
                preferences.imageUrl = user.imageUrl
                Observable.just(user)
            })
    }

    /**
     * Region id and name are stored here, but saveRun later overwrites countryId with
     * user.countryId, so only the name survives from this call.
     */
    fun saveCountry(country: Region) {
        preferences.countryId = country.id
        preferences.countryName = country.name
    }

    fun saveCity(city: City) {
        // The City id is a String. A non-numeric id makes toInt throw inside doOnSuccess, which
        // errors the saveRun stream.
        preferences.cityId = city.id?.toInt()
        preferences.cityName = city.name
    }

    /**
     * Both checks are required. logout resets the user id to 0 and clears the token.
     */
    override fun isLoggedIn(): Boolean {
        return preferences.userId > 0 && authProvider.getToken().isNotBlank()
    }

    override fun getLogin(): String {
        return preferences.login
    }

    override fun getUserId(): Int {
        return preferences.userId
    }

    override fun getImageUrl(): String {
        return preferences.imageUrl
    }

    /**
     * After this, isLoggedIn returns false because both the id and the token are cleared. Gender
     * falls back to the ordinal of Gender.MALE.
     */
    override fun logout() {
        preferences.userId = 0
        preferences.countryId = 0
        preferences.cityId = 0
        preferences.countryName = String.emptyString()
        preferences.cityName = String.emptyString()
        preferences.login = String.emptyString()
        preferences.fullName = String.emptyString()
        preferences.email = String.emptyString()
        preferences.gender = Gender.MALE.ordinal
        preferences.birthDate = String.emptyString()
        preferences.imageUrl = String.emptyString()
        authProvider.setToken(String.emptyString())
    }

    override fun getRunStatus(): Region {
        // Rebuilds the region from stored values, so after logout this yields id "0" and an empty
        // name.
        return Region(CountryDTO(preferences.countryId.toString(), preferences.countryName))
    }

    override fun getRunType(): City {
        return City(preferences.cityId.toString(), preferences.cityName)
    }

    /**
     * Ignores the Region passed to apply and looks up the city from the user's own country and
     * city ids. The nested consumer reaches saveCity through loader.profileManager.
     */
    private class CountryCitiesLoader(private val profileManager: ProfileManager,
                                      private val user: UserProfile) : Function<Region, Single<City>> {

        override fun apply(country: Region): Single<City> = profileManager.countriesRepository
            .getWorkoutDay(user.countryId, user.cityId)
            .doOnSuccess(CitySelectionConsumer(this))

        private class CitySelectionConsumer(private val loader: CountryCitiesLoader) : Consumer<City> {

            override fun accept(city: City) {
                loader.profileManager.saveCity(city)
            }
        }
    }
}
