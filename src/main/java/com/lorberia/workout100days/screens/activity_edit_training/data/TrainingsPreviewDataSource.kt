/*
 * Rx contract for loading a training Day by number and writing one back, with the settings access
 * inherited from SettingsStore.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import app.prefs.SettingsStore
import app.activity.types.Day

interface TrainingsPreviewDataSource: SettingsStore {

    fun loadDay(dayNumber: Int?): io.reactivex.Observable<Day>
    fun loadDayByNumber(dayNumber: Int): io.reactivex.Observable<Day>
    /**
     * Callers that omit notify pass false.
     */
    fun updateDayInDatabase(day: Day, notify: Boolean = false): io.reactivex.Completable
}
