package com.lorberia.workout100days.screens.activity_main.parameters

import androidx.databinding.m

/**
 * All four fields are nullable and reassignable, so readers must null-check each one.
 */
data class ChangeParametersData(var pullUps: m<String>?, var pushUps: m<String>?, var squats: m<String>?, var weight: m<String>?)
