/*
 * Combines local DAOs for days and results with an ActivityRepository delegate, which receives
 * most calls through Kotlin delegation or explicit forwarding. getStatsRange loads the stored
 * record for a progress number and overwrites its four values. It marks the record unsynced, then
 * either saves it locally when logged out or sends it to delegate.save or update depending on
 * hasAllValues. If that chain errors, ProgressErrorHandler writes a fresh unsynced record built
 * from the call's arguments into the local result DAO on a separate thread. saveItem marks a day
 * unsynced, stores it and, on completion, pushes its day number to NetworkSubjects.countSubject.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters

import app.db.dao.ItemDao
import app.data.dao.result.ResultDao
import app.data.stats.StatsRepo
import app.data.repository.ActivityRepository
import app.interactor.UserInfoService
import app.activity.types.Day
import app.progress.model.Progress
import app.network.NetworkSubjects
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.Executors
import javax.inject.Inject

/**
 * Members not overridden below come from the delegate via "by delegate"; the explicit overrides
 * forward to that same object.
 */
class ProgressRepository @Inject constructor(
    private val daysDao: ItemDao,
    private val progressDao: ResultDao,
    private val settings: UserInfoService,
    private val counter: StatsRepo,
    private val delegate: ActivityRepository
) :
    WorkoutRepository, ActivityRepository by delegate {

    override fun getTotalDays(): Int {
        return counter.count
    }

    /**
     * The flag changes at call time, but the DAO write and the notification happen only when the
     * Completable is subscribed.
     */
    override fun saveItem(day: Day): Completable {
        day.synced = false
        return Completable.fromCallable {
            daysDao.saveItem(day)
        }.doOnComplete(DayCompleteAction(day))
    }

    override fun getStatsRange(
        progressNumber: Int,
        pullUps: Int,
        pushUps: Int,
        squats: Int,
        weight: Float
    ): Observable<Progress> {
        // The flatMap mutates the emitted record in place; doOnError runs the fallback but still
        // passes the error on to the subscriber.
        return getDayStats(progressNumber)
            .flatMap {
                it.pullUps = pullUps
                it.pushUps = pushUps
                it.squats = squats
                it.weight = weight
                it.synced = false
                // A logged-out user gets only a synchronous local save, which emits the same
                // record.
                if (!settings.isLoggedIn) {
                    return@flatMap Observable.fromCallable {
                        saveProgress(it)
                    }
                }
                // A record with all values goes through save; otherwise it goes through update.
                if (it.hasAllValues()) {
                    return@flatMap delegate.save(it)
                } else {
                    return@flatMap delegate.update(it)
                }
            }
            .doOnError(
                ProgressErrorHandler(
                    this,
                    progressNumber,
                    pullUps,
                    pushUps,
                    squats,
                    weight
                )
            )
    }

    override fun deleteById(id: Long): Completable {
        return delegate.deleteById(id)
    }

    override fun deleteByDay(dayNumber: Int): Completable {
        return delegate.deleteByDay(dayNumber)
    }

    override fun clear2(): Completable {
        return delegate.clear2()
    }

    override fun sync(): Completable {
        return delegate.sync()
    }

    override fun getActivities(): Observable<List<Progress>> {
        return delegate.getActivities()
    }

    override fun getDayStats(number: Int): Observable<Progress> {
        return progressDao.getById(number).toObservable()
    }

    override fun getDayItem(dayNumber: Int): Observable<Day> {
        return daysDao.getItemById(dayNumber).toObservable()
    }

    override fun getLastSyncTime(): Observable<Long> {
        return delegate.getLastSyncTime()
    }

    override fun getStatuses(): Observable<List<Day>> {
        return delegate.getStatuses()
    }

    override fun updateStatus(day: Day): Observable<Day> {
        return delegate.updateStatus(day)
    }

    /**
     * Writes on the calling thread and returns the same instance, so fromCallable can emit it.
     */
    private fun saveProgress(progress: Progress): Progress {
        progressDao.saveResult(progress)
        return progress
    }

    override fun save(progress: Progress): Observable<Progress> {
        return delegate.save(progress)
    }

    override fun update(progress: Progress): Observable<Progress> {
        return delegate.update(progress)
    }

    /**
     * Captures the call's arguments so the fallback can rebuild the record without the failed
     * stream.
     */
    class ProgressErrorHandler(
        private val progressRepository: ProgressRepository,
        private val progressNumber: Int,
        private val pullUps: Int,
        private val pushUps: Int,
        private val squats: Int,
        private val weight: Float
    ) : Consumer<Throwable> {

        override fun accept(t: Throwable) {
            val insertProgressTask =
                InsertProgressTask(
                    this
                )
            // A new single-thread executor per error runs the insert off the thread that reported
            // the error.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute(insertProgressTask)
        }

        // Falls back to storing the entered progress locally after an error
        class InsertProgressTask(private val progressErrorHandler: ProgressErrorHandler) :
            Runnable {
            override fun run() {
                // The record is built only from the captured arguments, so it does not depend on
                // any record getDayStats emitted.
                val progress = Progress(
                    number = progressErrorHandler.progressNumber,
                    pullUps = progressErrorHandler.pullUps,
                    pushUps = progressErrorHandler.pushUps,
                    squats = progressErrorHandler.squats,
                    weight = progressErrorHandler.weight,
                    synced = false
                )
                progressErrorHandler.progressRepository.saveProgress(progress)
            }
        }
    }

    /**
     * Completion action for saveItem; it publishes the saved day's number to countSubject.
     */
    class DayCompleteAction(private val day: Day) : Action {
        override fun run() {
            NetworkSubjects.countSubject.onNext(day.dayNumber)
        }
    }
}
