/*
 * Drives a profile form screen by implementing the ProfileView callbacks against a screen, a
 * registration API and a router. A lifecycle subscription set up in the constructor prefills the
 * form state on CREATE and, in UPDATE mode, loads the stored profile on CREATE_VIEW. The two
 * submit methods read a RegistrationData and check it with the same field rules. They either show
 * a message listing the missing fields or call the API on the io scheduler and handle the Optional
 * result on the main thread. The picker methods open screen pickers and write each chosen value
 * back into view.state.
 */
package com.lorberia.workout100days.screens.activity_login.presenter2

import app.model.City
import app.model.Region
import app.result.Optional
import app.util.DateUtils
import app.util.TextUtils.empty as emptyString
import app.util.TextUtils.joinWithComma
import com.lorberia.workout100days.screens.activity_login.model.Gender
import com.lorberia.workout100days.screens.activity_login.registration.RegistrationData
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Date
import javax.inject.Inject

class LoginPresenter @Inject constructor(
    private val view: ProfileScreen,
    private val interactor: RegistrationApi,
    private val router: ProfileRouter
) : ProfileView {
    /**
     * takeUntil with a predicate emits the DESTROY event itself and then completes. The filter
     * drops that event, so only CREATE and CREATE_VIEW reach the when.
     */
    init {
        // Fills the form when the screen is created, until it is destroyed
        view.rxLifecycle
            .takeUntil(DestroyEventPredicate)
            .filter(CreateEventPredicate)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ lifecycle: FragmentEvent ->
                when (lifecycle) {
                    // The country and city fields are seeded from interactor values, and gender
                    // always starts as MALE.
                    FragmentEvent.CREATE -> {
                        view.state.run {
                            country.set(interactor.goal)
                            city.set(interactor.gender)
                            gender.set(Gender.MALE)
                        }
                    }
                    // Only UPDATE mode loads the stored profile; every other mode leaves the form
                    // as it is.
                    FragmentEvent.CREATE_VIEW -> when (view.mode) {
                        FormMode.UPDATE -> {
                            this.view.hideLoading()
                            // The fetch runs on the io scheduler, and its result comes back on the
                            // main thread because the handlers touch the view.
                            interactor.profile
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    when (it) {
                                        is Optional.Present -> {
                                            // The gender is looked up by ordinal, so an interactor
                                            // age outside 0 until Gender.values().size throws
                                            // here.
                                            view.saveProfile(
                                                interactor.email,
                                                interactor.name,
                                                interactor.password,
                                                interactor.goal,
                                                interactor.gender,
                                                Gender.values()[interactor.age],
                                                interactor.birthDate
                                            )
                                            view.showLoading()
                                        }
                                        is Optional.Empty -> view.hideLoading()
                                    }
                                }, {
                                    // On failure the progress is hidden, the message shown and the
                                    // stack trace printed. The profile subscription then ends.
                                    view.showLoading()
                                    view.showMessage("Ошибка при получении профиля")
                                    it.printStackTrace()
                                })
                        }
                        else -> {
                        }
                    }
                    else -> {
                    }
                }
            }, ErrorPrintConsumer)
    }

    override fun showLoading() {
        router.closeScreen()
    }

    /**
     * Register requires a login of 3 to 99 characters, a non-blank e-mail and a password of at
     * least 6 characters. It also needs a country, a city whose id parses to a positive Int and
     * whose name is not the placeholder, and a gender.
     */
    override fun register(data: RegistrationData) {
        val birthdate: Date = data.birthdate.get()
        val name: String? = data.login.get()
        val fullname: String? = data.name.get()
        val email: String? = data.email.get()
        val pwd: String? = data.password.get()
        val geo: Region? = data.country.get()
        val city: City? = data.city.get()
        val gender: Gender? = data.gender.get()
        val cityId: String? = city?.id
        // The message list below does not recheck every condition here. If only the city id parse
        // or the placeholder name fails, errors stays blank and no message is shown.
        if (name == null || name.length < 3 || name.length > 99 || email.isNullOrBlank() ||
            pwd == null || pwd.length < 6 || geo == null || city == null || city.id == null ||
            (cityId?.toIntOrNull() ?: 0) <= 0 || city.name == "Выбрать" || gender == null
        ) {
            // Lists the fields the user still has to fill in
            var errors: String = String.emptyString()
            // Missing fields are listed, and so are a login or password that breaks its length
            // rule.
            if (name == null || name.length < 3 || name.length > 99) errors += joinWithComma(errors, "имя")
            if (email.isNullOrBlank()) errors += joinWithComma(errors, "e-mail")
            if (pwd == null || pwd.length < 6) errors += joinWithComma(errors, "пароль")
            // The country id check appears only in this list, not in the condition above, so a
            // country with id 0 alone does not block the request.
            if (geo == null || geo.id <= 0) errors += joinWithComma(errors, "страну")
            if (city == null || city.id == "0") errors += joinWithComma(errors, "город")
            if (gender == null) errors += joinWithComma(errors, "пол")
            // A message appears only when at least one field was added to errors.
            if (errors.isNotBlank()) view.showMessage("Ещё не всё, нужно добавить $errors")
        } else {
            // Every value is non-null here through smart casts after the checks. cityId is known
            // to parse to a positive Int, the birth date is sent ISO-formatted and the gender as
            // its ordinal.
            interactor.updateUser(
                name,
                fullname ?: String.emptyString(),
                (email),
                pwd,
                DateUtils.formatIsoDateTime(birthdate),
                (geo.id),
                (cityId?.toInt() ?: 0),
                (gender.ordinal)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // A Present result advances the router, and an Empty result calls
                        // view.hideLoading.
                        when (it) {
                            is app.result.Optional.Present -> {
                                this.router.next()
                            }
                            is app.result.Optional.Empty -> {
                                this.view.hideLoading()
                            }
                        }
                    },
                    {
                        // On failure the throwable's message is shown, or a fixed text when it has
                        // none.
                        this.view.showLoading()
                        this.view.showMessage(it.message ?: "Произошла ошибка при регистрации")
                    }
                )
        }
    }

    /**
     * Opens the birth date picker and stores the chosen date in the form state.
     */
    override fun hideLoading() {
        view.pickBirthDate { birthdate ->
            view.state.birthdate.set(birthdate)
        }
    }

    /**
     * Uses the same rules as register except the password, which is neither checked nor sent. A
     * Present result opens the URL preview through the router.
     */
    override fun updateProfile(data: RegistrationData) {
        val birthdate: Date = data.birthdate.get()
        val name: String? = data.login.get()
        val fullname: String? = data.name.get()
        val email: String? = data.email.get()
        val geo: Region? = data.country.get()
        val city: City? = data.city.get()
        val gender: Gender? = data.gender.get()
        val cityId: String? = city?.id
        if (name == null || name.length < 3 || name.length > 99 || email.isNullOrBlank() ||
            geo == null || city == null || city.id == null || (cityId?.toIntOrNull()
                ?: 0) <= 0 || city.name == "Выбрать" || gender == null
        ) {
            // Lists the fields the user still has to fill in
            var errors: String = String.emptyString()
            if (name == null || name.length < 3 || name.length > 99) errors += joinWithComma(errors, "имя")
            if (email.isNullOrBlank()) errors += joinWithComma(errors, "e-mail")
            if (geo == null || geo.id <= 0) errors += joinWithComma(errors, "страну")
            if (city == null || city.id == "0") errors += joinWithComma(errors, "город")
            if (gender == null) errors += joinWithComma(errors, "пол")
            if (errors.isNotBlank()) view.showMessage("Ещё не всё, нужно добавить $errors")
        } else {
            interactor.registerUser(
                name,
                fullname ?: String.emptyString(),
                (email),
                DateUtils.formatIsoDateTime(birthdate),
                (geo.id),
                (cityId?.toInt() ?: 0),
                (gender.ordinal)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        when (it) {
                            is app.result.Optional.Present -> {
                                this.router.openUrlPreview()
                            }
                            is app.result.Optional.Empty -> {
                                this.view.hideLoading()
                            }
                        }
                    },
                    {
                        this.view.showLoading()
                        this.view.showMessage(it.message ?: "Не удалось изменить данные")
                    }
                )
        }
    }

    /**
     * Opens the gender picker and stores the chosen gender in the form state.
     */
    override fun showDatePicker() {
        view.pickGender { gender ->
            view.state.gender.set(gender)
        }
    }

    /**
     * Nothing opens unless both a country and a city are already set. The country id and the
     * current city are passed to the picker, and the returned city replaces the stored one.
     */
    override fun showGenderPicker() {
        val country = view.state.country.get() as Region?
        val goal: Region? = country
        goal?.let { sex ->
            (view.state.city.get() as City?)?.let { city ->
                view.pickValue(sex.id, city) { gen ->
                    view.state.city.set(gen)
                }
            }
        }
    }

    /**
     * No picker opens while the country is null. The picker starts from the current country.
     */
    override fun showGoalPicker() {
        val goal: Region? = view.state.country.get() as Region?
        goal?.let {
            view.pickGoal(it) { newValue ->
                if (it != newValue) {
                    // A different country resets the city to the placeholder with id "0". Its id
                    // then parses to 0, so submit fails the positive-id check, and the list check
                    // city.id == "0" adds the city to the message.
                    view.state.city.set(City("0", "Выбрать"))
                }
                view.state.country.set(newValue)
            }
        }
    }

    /**
     * Closing this screen opens the URL preview screen through the router.
     */
    override fun closeScreen() {
        router.openUrlPreviewScreen()
    }
}
