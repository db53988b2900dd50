/*
 * Saves and observes workout days through the item DAO. The remaining SettingsStore and
 * ActivityRepository members are delegated to the injected preferences and dataSource. Saving a
 * day marks it unsynced and then announces its day number on a shared network subject.
 */
package com.lorberia.workout100days.screens.activity_main.day

import app.activity.types.Day
import app.data.repository.ActivityRepository
import app.data.stats.StatsRepo
import app.db.dao.ItemDao
import app.interactor.UserInfoService
import app.network.NetworkSubjects
import app.prefs.AppPreferences
import app.prefs.SettingsStore
import app.util.WorkoutGenerator.createEmptyWorkout
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import javax.inject.Inject

class DayRepository @Inject
constructor(
    statsRepo: StatsRepo,
    private val daysDao: ItemDao,
    userInfoService: UserInfoService,
    appPreferences: AppPreferences,
    private val dataSource: ActivityRepository,
    private val preferences: SettingsStore
) : ScreenPresenter, SettingsStore by preferences, ActivityRepository by dataSource {

    override fun loadWorkout(day: Day): Completable {

        // The flag is cleared before saving, so the stored row is marked as not yet synced.
        day.synced = false

        // The day number is published only after the save completes; a failed save skips the
        // broadcast.
        return Completable.fromCallable { daysDao.saveItem(day) }
            .doOnComplete(TrackDayNumberAction(day))
    }

    override fun observeWorkout(dayNumber: Int): Observable<Day> {

        return daysDao.getItemById(dayNumber)
            .onErrorResumeNext { _ ->
                daysDao.insertItem(createEmptyWorkout(Day(), dayNumber))
                daysDao.getItemById(dayNumber)
            }.toObservable()
    }

    private class TrackDayNumberAction(private val day: Day) : Action {

        override fun run() {
            // Sends the saved day's number to the shared count subject.
            NetworkSubjects.countSubject.onNext(day.dayNumber)
        }
    }
}
