/*
 * Keeps workout progress records and per-day statuses in step between a remote sync service and
 * the local database. Several operations first check connectivity: when online they call the
 * service, and when offline they return the input unchanged or complete with no effect. Reads
 * merge remote and local data and write the merged result back to the database. clear2 and sync
 * push local data to the service.
 */
package app.data.repository

import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExerciseType
import app.activity.types.Training
import app.data.stats.StatsRepo
import app.db.DatabaseHelper
import app.interactor.WorkoutDataSource
import app.network.NetworkChecker
import app.progress.model.Progress
import app.util.WorkoutGenerator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * daySwitcher only supplies the number of days that getStatuses builds and filters against.
 */
class DayProgressRepository @Inject constructor(
    private val daySwitcher: StatsRepo,
    private val syncService: WorkoutDataSource,
    private val database: DatabaseHelper,
    private val networkStateProvider: NetworkChecker
) : ActivityRepository {
    /**
     * Maps stored day codes 1, 49 and 100 to days 1, 2 and 3. Any other code, including 0 or 50,
     * falls back to day 1.
     */
    private fun decodeDay(value: Int) =
        when (value) {
            1 -> 1
            49 -> 2
            100 -> 3
            else -> 1
        }

    /**
     * Reverse of decodeDay, so encodeDay(2) gives 49 and decodeDay(49) gives 2 again. Numbers
     * outside 1..3, such as 4, encode to 1.
     */
    private fun encodeDay(value: Int) =
        when (value) {
            1 -> 1
            2 -> 49
            3 -> 100
            else -> 1
        }

    /**
     * Remote records are marked synced, joined with one snapshot of local records, and every
     * merged item is then written back through saveProgress.
     */
    override fun getActivities(): Observable<List<Progress>>
        {
            return syncService.listProgress()
                .map { progressList ->
                    progressList.map {
                        // The decoded day number fills both of the first two constructor
                        // arguments.
                        Progress(
                            decodeDay(it.dayNumber),
                            decodeDay(it.dayNumber),
                            it.pullUps,
                            it.pushUps,
                            it.squats,
                            it.weight.toFloat(),
                            synced = true
                        )
                    }
                }
                .zipWith(
                    this.database.getAllFolders().toObservable(),
                    { exercised, all ->
                        // Remote entries first, then local entries beyond the remote count
                        val ret = exercised.toMutableList()
                        // The merge goes by position, not by id. With 3 remote and 5 local
                        // records, local items 4 and 5 are added after the remote ones. If there
                        // are no more local records than remote ones, only the remote list is
                        // returned.
                        val localSuffix = all.drop(exercised.size)
                        ret.addAll(localSuffix)
                        return@zipWith ret.toList()
                    })
                .doOnNext { it.forEach { this.database.saveProgress(it) } }
        }

    override fun deleteById(id: Long): Completable {
        return this.syncService.deleteDay(id)
    }

    override fun save(progress: Progress): Observable<Progress> {
        // Connectivity is checked once for each subscription, and that result picks the branch.
        return networkStateProvider.hasInternetConnection().flatMapObservable {
            if (it) {
                // Runs in order: upload, then delete the runs for the encoded day, then upload
                // again. Items from both uploads are emitted, so one save can produce two results.
                this.syncService.uploadRecord(progress)
                    .concatWith(
                        Completable.fromObservable(
                            this.syncService.deleteRun(
                                encodeDay(
                                    progress.number
                                )
                            )
                        )
                            .andThen(
                                Observable.defer {
                                    // defer creates the second upload only after the delete
                                    // completes, not when the chain is built.
                                    this.syncService.uploadRecord(
                                        progress
                                    )
                                }
                            )
                    )
                    .map {
                        // Unlike getActivities, these results are built without synced = true.
                        Progress(
                            decodeDay(it.dayNumber),
                            decodeDay(it.dayNumber),
                            it.pullUps,
                            it.pushUps,
                            it.squats,
                            it.weight.toFloat()
                        )
                    }
            } else {
                // Offline, the progress is echoed back and nothing is stored here.
                Observable.just(progress)
            }
        }
    }

    override fun update(progress: Progress): Observable<Progress> {
        return networkStateProvider.hasInternetConnection().flatMapObservable {
            if (it) {
                // Online, the service's response replaces the caller's progress, with its day code
                // decoded.
                this.syncService.modifyRecord(progress).map {
                    Progress(
                        decodeDay(it.dayNumber),
                        decodeDay(it.dayNumber),
                        it.pullUps,
                        it.pushUps,
                        it.squats,
                        it.weight.toFloat()
                    )
                }
            } else {
                Observable.just(progress)
            }
        }
    }

    override fun updateStatus(day: Day): Observable<Day> {
        return networkStateProvider.hasInternetConnection().flatMapObservable {
            if (it) {
                // A failed remote update is replaced by the original day, so callers see the same
                // result whether the update succeeded or failed.
                this.syncService.updateDay(day).andThen(Observable.just(day)).onErrorReturn { day }
            } else {
                Observable.just(day)
            }
        }
    }

    override fun deleteByDay(dayNumber: Int): Completable {
        return networkStateProvider.hasInternetConnection().flatMapCompletable {
            if (it) {
                this.syncService.deleteProgress(dayNumber)
            } else {
                // Offline, this completes without deleting anything.
                Completable.complete()
            }
        }
    }

    override fun getLastSyncTime(): Observable<Long>
        {
            // Turns the service's single day count into a one-item Observable.
            return this.syncService.countDays().toObservable()
        }

    override fun getStatuses(): Observable<List<Day>>
        {
            // The count sets the size of the day list. Day n is stored at index n - 1.
            val count = this.daySwitcher.count
            val dayStubs = mutableListOf<Day>()

            dayStubs.addAll(
                (1..count).map {
                    WorkoutGenerator
                        .createEmptyWorkout(
                            Day(),
                            it
                        )
                }
            )

            // This local source is also the whole offline result, which has no stubs.
            val localDaysSource = this.database.getItemsByFolderId(count)

            val from1ItemsSource = localDaysSource
                .flatMap { from1 ->
                    return@flatMap this.syncService.listDays()
                        .zipWith(
                            this.database.getAllCards(),
                            { daysResposne, exercises ->
                                from1
                                    .filter { it.passed }
                                    .forEach {
                                        // Local days that were passed replace their stub. This
                                        // needs dayNumber to be in 1..count.
                                        dayStubs[it.dayNumber - 1] = it
                                    }
                                // Remote days are applied after local ones, so remote data wins
                                // for the same day. Ids above count are dropped.
                                daysResposne
                                    .filter { it.id <= count }
                                    .forEach { exercisedDay ->
                                        val day = Day(
                                            exercisedDay.id,
                                            exercisedDay.id,
                                            exercisedDay.activityType != ActivityType.NONE,
                                            0,
                                            0,
                                            exercisedDay.activityType,
                                            exercisedDay.executionType,
                                            ArrayList(
                                                exercisedDay.trainings
                                                    .map {
                                                        val mapped = Training(
                                                            it,
                                                            exercisedDay.id
                                                        )
                                                        // For user-defined trainings, the custom exercise is
                                                        // looked up by customTypeId among the local cards.
                                                        // It stays null when there is no match.
                                                        if (mapped.trainingType == ExerciseType.USER) {
                                                            mapped.userExercise = exercises.firstOrNull { jt -> jt.id == it.customTypeId }
                                                        }
                                                        return@map mapped
                                                    }
                                            ),
                                            synced = true
                                        ).apply {
                                            // Planned and actual circles are both set to the same
                                            // generated total.
                                            plannedCircles = WorkoutGenerator.getTotalReps(this)
                                            actualCircles = WorkoutGenerator.getTotalReps(this)
                                        }

                                        dayStubs[day.dayNumber - 1] = day
                                    }
                                return@zipWith dayStubs.filter { it.dayNumber <= count }
                            }
                        )
                }.flatMap { result ->
                    return@flatMap Single.create<List<Day>>(SingleOnSubscribe {
                        // Clears the database and saves the merged list in its place, so local
                        // data ends up matching what is emitted.
                        this.database.resetDatabase()
                        this.database.saveItems(result)
                        it.onSuccess(result)
                    })
                }

            return networkStateProvider
                .hasInternetConnection()
                .flatMapObservable {
                    // Online, the result comes from the merge-and-rewrite chain. Offline, it comes
                    // straight from the local days.
                    if (it) {
                        from1ItemsSource.toObservable()
                    } else {
                        localDaysSource.toObservable()
                    }
                }
        }

    override fun clear2(): Completable {
        return networkStateProvider.hasInternetConnection().flatMapCompletable {
            if (it) {
                this.database.getAllFolders()
                    .subscribeOn(Schedulers.io())
                    .flatMapCompletable {
                        // Only local records where hasAllValues is true are uploaded. Offline,
                        // nothing is sent.
                        this.syncService.uploadRecords(
                            it.filter { it.hasAllValues() }
                        )
                    }
            } else {
                Completable.complete()
            }
        }
    }

    override fun sync(): Completable {
        // Runs with no connectivity check. All local items are read on the io scheduler and sent
        // through updateDays.
        return this
            .database
            .getAllItems()
            .subscribeOn(Schedulers.io())
            .flatMapCompletable {
                syncService.updateDays(
                    it
                )
            }
    }
}
