/*
 * Stores and reads Day records through an item DAO and clears a few settings when work ends.
 * Settings calls are delegated to the injected store.
 */
package com.lorberia.workout100days.screens.activity_edit_training.training_execution

import app.activity.types.Day
import app.prefs.SettingsStore
import app.db.dao.ItemDao
import app.util.TextUtils.empty as emptyString
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class ExecutionStorageImpl @Inject constructor(
    private val daysDao: ItemDao,
    private val prefs: SettingsStore
): EditTrainingContract, SettingsStore by prefs {

    override fun addExercise(day: Day): Completable {
        // fromCallable defers the save until subscription, so nothing is written unless the caller
        // subscribes.
        return Completable.fromCallable {
            daysDao.saveItem(day)
        }
    }

    override fun observeExercise(number: Int): Observable<Day> {
        return daysDao
            .getItemById(number)
            .toObservable()
    }

    override fun finish() {
        // finish sets theme and page size to -1 and the user name to an empty string.
        prefs.setTheme(-1)
        prefs.pageSize = -1
        prefs.setUserName(String.emptyString())
    }
}
