/*
 * The parameter defaults to null, so Kotlin callers may omit it; Java callers must pass it, since
 * no overload is generated.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing

/**
 * Back handling of the last-step screen: with no screen given the view is closed, otherwise that
 * screen is opened again.
 */
interface ProgressStore {

    fun onBackPressed(localScreen: String? = null)
}
