package com.lorberia.workout100days.screens.activity_login.model

import androidx.databinding.m

/**
 * @param login User identificator.
 * @param password User password.
 */
data class LoginData(
    var login: m<String>? = m(),
    var password: m<String>? = m()
)
