/*
 * Implements several interfaces in one injected object. Most members forward settings to
 * SettingsStore, flag calls to AppPreferences, and progress and status calls to
 * ActivityRepository. The class's own logic covers days. observeTraining reads a day from ItemDao
 * and inserts an empty one when the read fails. loadTraining resets a day's fields and saves it
 * through saveTraining, which marks the day unsynced, writes it and then publishes its day number
 * on NetworkSubjects.countSubject. refresh pushes day pairs into a BehaviorSubject, and
 * observeProgress exposes that subject read-only.
 */
package com.lorberia.workout100days.screens.activity_main.days

import app.interactor.UserInfoService
import app.data.repository.ActivityRepository
import app.progress.model.Progress
import app.activity.types.ActivityType
import app.activity.types.Day
import app.prefs.AppPreferences
import app.prefs.SettingsStore
import app.db.dao.ItemDao
import app.data.stats.StatsRepo
import app.network.NetworkSubjects
import app.util.WorkoutGenerator.createEmptyWorkout
import com.lorberia.workout100days.screens.activity_main.day.ScreenPresenter
import io.reactivex.Completable
import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class DaysManager @Inject constructor(private val daysDao: ItemDao, private val workoutPlan: StatsRepo,
                                      userInfoService: UserInfoService, private val dataSource: ActivityRepository,
                                      private val settings: AppPreferences, private val preferences: SettingsStore) :
        MainViewModel, ScreenPresenter, SettingsStore, ActivityRepository {
    /**
     * Replays the latest pair to each new subscriber of observeProgress. It holds nothing until
     * refresh first runs.
     */
    private val tabDigitsSubject: io.reactivex.subjects.BehaviorSubject<Pair<Int, Int>> = io.reactivex.subjects.BehaviorSubject.create()

    override fun setOnboarded(enabled: Boolean) = preferences.setOnboarded(enabled)

    /**
     * hide() stops callers from casting back to the subject and pushing their own values.
     */
    override fun observeProgress(): Observable<Pair<Int, Int>> = tabDigitsSubject.hide()



    override fun refresh() {
        // Reads the previous day from settings; the count is the current day.
        val t = this.settings.previousDay
        // Two pairs are emitted in order. With previousDay 4 and count 6, live subscribers see
        // (4,4) and then (4,6). A later subscriber gets only (4,6).
        tabDigitsSubject.onNext(Pair(t, t))
        tabDigitsSubject.onNext(Pair(t, this.workoutPlan.count))
    }

    override fun setUserName(name: String) = preferences.setUserName(name)

    override fun setNotificationsEnabled(enabled: Boolean) = preferences.setNotificationsEnabled(enabled)

    override fun setLaunchCount(value: Int) = preferences.setLaunchCount(value)

    /**
     * Single.fromObservable takes the day emitted by observeTraining. The day's fields are then
     * cleared in place and saved, so the result is the reset day as written.
     */
    override fun loadTraining(dayNum: Int): Single<Day> {
        return Single.fromObservable(observeTraining(dayNum))
                .flatMap(io.reactivex.functions.Function<Day, Single<Day>> {  p ->
                    p.passed = false
                    p.actualCircles = 0
                    p.activityType = ActivityType.NONE
                    p.trainings.clear()
                    saveTraining(p)
                })
    }

    override fun setEmail(email: String) = preferences.setEmail(email)

    override fun update(progress: Progress): Observable<Progress> = dataSource.update(progress)

    override fun save(progress: Progress): Observable<Progress> = dataSource.save(progress)

    override fun updateStatus(day: Day) = dataSource.updateStatus(day)

    override fun setVibrateEnabled(enabled: Boolean) = preferences.setVibrateEnabled(enabled)

    override fun isFirstRun() = preferences.isFirstRun

    // stores an empty day when none is found, then reads it again
    override fun observeTraining(dayNum: Int): Observable<Day> {
        // The fallback runs on any error from the first read, not just a missing row. The insert
        // happens inside the lambda before the second read is returned, and an error from that
        // second read is passed on.
        return daysDao.getItemById(dayNum)
                .onErrorResumeNext { p ->
                    daysDao.insertItem(createEmptyWorkout(Day(), dayNum))
                    daysDao.getItemById(dayNum)
                }
                .toObservable()
    }

    /**
     * position is used directly as the day number.
     */
    override fun observeWorkout(position: Int): Observable<Day> = observeTraining(position)

    override fun setSortOrder(value: Int) = preferences.setSortOrder(value)

    override fun saveTraining(day: Day): Single<Day> {
        // This runs as soon as saveTraining is called, so the day is marked unsynced even if the
        // returned Single is never subscribed.
        day.synced = false
        // saveItem runs only on subscription. If it throws, the error goes downstream and
        // SaveDayCallback is skipped.
        return Single.fromCallable { daysDao.saveItem(day); day }.doOnSuccess(SaveDayCallback(day))
    }

    /**
     * Completes once the write and the day-number publish have finished. The saved day itself is
     * dropped.
     */
    override fun loadWorkout(day: Day): Completable = saveTraining(day).ignoreElement()

    override fun getPageSize(): Int = preferences.pageSize

    override fun setServerUrl(url: String) = preferences.setServerUrl(url)

    override fun getSyncInterval(): Int = preferences.syncInterval

    override fun setAutoSync(enabled: Boolean) = preferences.setAutoSync(enabled)

    override fun setBackgroundSync(registered: Boolean) = preferences.setBackgroundSync(registered)

    override fun setPageSize(value: Int) = preferences.setPageSize(value)

    override fun getRetryCount(): Int = preferences.retryCount

    override fun setRetryCount(value: Int) = preferences.setRetryCount(value)

    override fun getLanguage(): String = preferences.language

    override fun setSoundEnabled(enabled: Boolean) = preferences.setSoundEnabled(enabled)

    override fun setTheme(value: Int) = preferences.setTheme(value)

    override fun setLocked(locked: Boolean) = preferences.setLocked(locked)

    override fun isLoggedIn(): Boolean = preferences.isLoggedIn

    override fun isHintsShown(): Boolean = preferences.isHintsShown

    override fun setHintsShown(enabled: Boolean) = preferences.setHintsShown(enabled)

    override fun getActivities(): Observable<List<Progress>> = dataSource.activities

    override fun deleteById(id: Long): Completable = dataSource.deleteById(id)

    override fun isCompact(): Boolean = preferences.isCompact

    override fun setCompact(enabled: Boolean) = preferences.setCompact(enabled)

    override fun deleteByDay(dayNumber: Int): Completable = dataSource.deleteByDay(dayNumber)

    override fun setLoading(value: Boolean) = settings.setConfettiShown(value)

    override fun isRestDay(): Boolean = settings.isConfettiShown

    /**
     * Sets the started flag to true, which makes isEditable return false while that flag reads
     * true.
     */
    override fun clearState() = settings.setNotificationsStarted(true)

    /**
     * True only when the training flag is set and the started flag is not.
     */
    override fun isEditable(): Boolean =
        !settings.isNotificationsStarted && settings.isNotificationsTraining

    override fun getStatuses(): Observable<List<Day>> =
        dataSource.statuses


    /**
     * Publishes the day captured at construction rather than t. In saveTraining both are the same
     * object, because the callable returns that day.
     */
    private class SaveDayCallback internal constructor(private val day: Day) : Consumer<Day> {

        @Throws(Exception::class)
        override fun accept(t: Day) {
            NetworkSubjects.countSubject.onNext(day.dayNumber)
        }
    }

    override fun isLocked(): Boolean {
        return preferences.isLocked
    }

    override fun sync(): Completable {
        return dataSource.sync()
    }

    override fun clear2(): Completable {
        return dataSource.clear2()
    }

    override fun getLastSyncTime(): Observable<Long> {
        return dataSource.lastSyncTime
    }
}
