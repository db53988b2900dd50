/*
 * Holds pull-ups, push-ups, squats and weight as nullable, reassignable ObservableField strings
 * for data binding.
 */
package com.lorberia.workout100days.screens.activity_main.parameters

import androidx.databinding.ObservableField

data class ChangeParametersData(var pullUps: ObservableField<String>?, var pushUps: ObservableField<String>?, var squats: ObservableField<String>?, var weight: ObservableField<String>?)
