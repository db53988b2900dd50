/*
 * Saves and loads training days through the item DAO and hands all settings and activity calls to
 * the injected store and repository by Kotlin delegation. A save marks the day unsynced and, for
 * remote saves, signals the network subjects once the write completes. A load either picks the
 * highest-numbered qualifying day or fetches one day by number, creating an empty workout for it
 * when it cannot be read.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.interactor.UserInfoService
import app.data.repository.ActivityRepository
import app.prefs.SettingsStore
import app.db.dao.ItemDao
import app.network.NetworkSubjects
import app.util.WorkoutGenerator
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Comparator
import javax.inject.Inject

class TrainingDaysRepository @Inject constructor(
    private val daysDao: ItemDao,
    interactor: UserInfoService,
    trainingRepository: ActivityRepository,
    preferences: SettingsStore,
) : TrainingsPreviewDataSource,
    SettingsStore by preferences,
    ActivityRepository by trainingRepository {

    /**
     * The day is marked unsynced as soon as this is called, even if the returned Completable is
     * never subscribed. The DAO write runs only on subscription. When remote is true, the flag and
     * the day number are emitted only after a successful write, so a failed save signals nothing.
     */
    override fun updateDayInDatabase(day: Day, remote: Boolean): Completable {
        day.synced = false
        if (remote) {
            return Completable.fromCallable { daysDao.saveItem(day) }
                .doOnComplete {
                    NetworkSubjects.flagSubject.onNext(true)
                    NetworkSubjects.countSubject.onNext(day.dayNumber)
                }
        } else {
            return Completable.fromCallable { daysDao.saveItem(day) }
        }
    }

    // Latest planned regular training day before the given day (or of all days when none is given)
    override fun loadDay(numberOfDay: Int?): Observable<Day> {
        // If no day matches, lastOrError reports NoSuchElementException.
        return (if (numberOfDay != null) daysDao.get(numberOfDay) else daysDao.get())
            .toObservable()
            .flatMapIterable { it }
            .filter { it.trainings.isNotEmpty() }
            .filter { it.executionType != ExecutionType.MAXIMUM }
            .filter { it.executionType != ExecutionType.TURBO }
            .filter {
                // With a null argument every day passes. With 5, only days 1 to 4 pass.
                numberOfDay
                    ?.let { dayNumber -> it.dayNumber < dayNumber }
                    ?: true
            }
            .filter { it.activityType == ActivityType.TRAINING }
            .sorted(Comparator { o1: Day, o2: Day ->
                (o1.dayNumber - o2.dayNumber)
            })
            .lastOrError()
            .toObservable()
    }

    // Stores an empty workout for the day when it cannot be loaded, then loads it again
    override fun loadDayByNumber(dayNumber: Int): Observable<Day> {
        // Any read error is handled the same way: an empty workout for this number is inserted,
        // and then the same read is tried again.
        return daysDao.getItemById(dayNumber).onErrorResumeNext { _: Throwable ->
            daysDao.insertItem(WorkoutGenerator.createEmptyWorkout(Day(), dayNumber))
            daysDao.getItemById(dayNumber)
        }.toObservable()
    }

}
