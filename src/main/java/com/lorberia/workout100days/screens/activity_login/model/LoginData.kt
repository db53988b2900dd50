package com.lorberia.workout100days.screens.activity_login.model

import androidx.databinding.ObservableField

/**
 * @param login User identificator.
 * @param password User password.
 */
data class LoginData(
    var login: ObservableField<String>? = ObservableField(),
    var password: ObservableField<String>? = ObservableField()
)
