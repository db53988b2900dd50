/*
 * Holds the registration form's input as observable fields, so data binding can read and write
 * each value in place. The class only groups these fields and has no logic of its own.
 */
package com.lorberia.workout100days.screens.activity_login.registration

import androidx.databinding.ObservableField
import com.lorberia.workout100days.screens.activity_login.model.Gender
import com.lorberia.workout100days.utils.bindings.NonNullObservableField
import app.model.City
import app.model.Region
import java.util.Date

/**
 * Every field starts empty and may stay null until the form fills it. The birth date is the
 * exception: it uses the non-null field type, seeded with the current time from Date().
 */
data class RegistrationData(
        val login: ObservableField<String> = ObservableField(),
        val email: ObservableField<String> = ObservableField(),
        val password: ObservableField<String> = ObservableField(),
        val name: ObservableField<String> = ObservableField(),
        val country: ObservableField<Region> = ObservableField(),
        val city: ObservableField<City> = ObservableField(),
        val gender: ObservableField<Gender> = ObservableField(),
        val birthdate: NonNullObservableField<Date> = NonNullObservableField(Date())
)
