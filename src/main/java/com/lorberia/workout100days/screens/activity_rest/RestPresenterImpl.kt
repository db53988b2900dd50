package com.lorberia.workout100days.screens.activity_rest

import javax.inject.Inject

/**
 * Gives the rest screen the rest time, in seconds, that the settings hold.
 */
class RestPresenterImpl @Inject constructor(
        private val view: RestScreen,
        private val preferences: RestPreferences,
        private val navigator: RestDependencies
) : RestCounter {

    // SettingsStore.getSyncInterval reads AppPreferences.getRestSeconds.
    override fun getCount(): Int = preferences.syncInterval
}
