/*
 * Syncs local progress records and days with remote commands, and reads challenge data through
 * query use cases. Each upload method wraps a command's Observable. Only when that stream
 * completes does it set the item's synced flag and write the item back through DatabaseHelper, so
 * a failed upload leaves the local copy unsynced. Batch methods build one Completable per item and
 * run them one after another with Completable.concat. They swallow each item's error so the
 * remaining items still run.
 */
package app.interactor

import android.util.Log
import app.activity.model.ActivityModel
import app.activity.model.NonNullProgress
import app.activity.types.ActivityType
import app.activity.types.Day
import app.db.DatabaseHelper
import app.domain.query.ChallengeDaysUseCase
import app.domain.query.ChallengeProgressUseCase
import app.domain.query.CurrentLanguageUseCase
import app.progress.model.Progress
import app.training.log.ActivityApi
import app.training.log.ActivityDetailFetcher
import app.training.log.ActivityFetcher
import app.training.log.ActivityNameFetcher
import app.training.log.ActivityRemover
import app.training.log.DaySaver
import app.util.DateUtils
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Date
import java.util.concurrent.Callable
import javax.inject.Inject

class SyncRepositoryImpl @Inject constructor(
        private val database: DatabaseHelper,
        private val currentRunQuery: CurrentLanguageUseCase,
        private val daysListQuery: ChallengeDaysUseCase,
        private val progressListQuery: ChallengeProgressUseCase,
        private val setStartDateCommand: ActivityNameFetcher,
        private val uploadDayCommand: DaySaver,
        private val deleteDayCommand: ActivityRemover,
        private val uploadProgressCommand: ActivityDetailFetcher,
        private val modifyProgressCommand: ActivityFetcher,
        private val deleteProgressCommand: ActivityApi) : WorkoutDataSource {

    override fun  deleteRun( id: Int): Observable<Void> {
        return deleteProgressCommand.deleteActivity(id)
    }

    override fun modifyRecord(progress: Progress): Observable<NonNullProgress> {
        // doOnComplete runs once, after the command stream finishes, not once per emitted item. On
        // error the record stays unsynced and unsaved, and the error still reaches the subscriber
        // because doOnError does not consume it.
        return modifyProgressCommand.fetchActivity(progress).map { NonNullProgress(it) }.doOnComplete(object : Action {
            @Throws(Exception::class)
            override fun run() {
                progress.synced = true
                database.saveProgress(progress)
                Log.w("syncInteractor", "uploading progress #" + progress.id + ", onNext, //sync = true//, updated in local db")
            }
        }).doOnError(Consumer { e: Throwable ->
            Log.w("syncInteractor", "uploading progress #" + progress.id + ", onError, //sync = false//, do not update in local db")
        })
    }

    override fun uploadRecord(progress: Progress): Observable<NonNullProgress> {
        // This uses the same completion handling as modifyRecord, but goes through the upload
        // command instead of the modify command.
        return uploadProgressCommand.fetchDetail(progress).map { dto -> NonNullProgress(dto) }.doOnComplete(object : Action {
            @Throws(Exception::class)
            override fun run() {
                progress.synced = true
                database.saveProgress(progress)
                Log.w("syncInteractor", "uploading progress #" + progress.id + ", onNext, //sync = true//, updated in local db")
            }
        }).doOnError(Consumer { e: Throwable ->
            Log.w("syncInteractor", "uploading progress #" + progress.id + ", onError, //sync = false//, do not update in local db")
        })
    }

    override fun uploadRecords(progresses: List<Progress>): Completable {
        val completables: MutableList<Completable> = ArrayList(progresses.size)
        for (progress in progresses) {
            // Emitted items are ignored, and onErrorComplete comes after the logging, so a failed
            // record is logged and then treated as done. Example: with three records where the
            // second fails, the first and third are saved as synced, the second stays unsynced,
            // and the returned Completable still completes.
            completables.add(Completable.fromObservable(uploadProgressCommand.fetchDetail(progress)).doOnComplete(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    progress.synced = true
                    database.saveProgress(progress)
                    Log.w("syncInteractor", "uploading progress #" + progress.id + ", onNext, //sync = true//, updated in local db")
                }
            }).doOnError(Consumer { e: Throwable ->
                Log.w("syncInteractor", "uploading progress #" + progress.id + ", onError, //sync = false//, do not update in local db")
            }).onErrorComplete());
        }
        // concat subscribes to the next upload only after the previous one completes, and an empty
        // list completes at once.
        return Completable.concat(completables)
    }

    override fun countDays(): Single<Long> {
        // The ISO 8601 string from the query is turned into a Long by parseIsoDateMillis.
        return currentRunQuery.run().map { s: String -> DateUtils.parseIsoDateMillis(s) }
    }



    override fun listDays(): Single<List<ActivityModel>> {
        // Each raw day map becomes one ActivityModel in the same order, and an empty result gives
        // an empty list.
        return daysListQuery.run().map { dayMaps ->
            dayMaps.map { dayMap -> ActivityModel(dayMap) }
        }
    }

    override fun listProgress(): Observable<List<NonNullProgress>> {
        // Every emission of the query is a whole list, which is mapped element by element into
        // NonNullProgress.
        return progressListQuery.run().map { recordMaps ->
            recordMaps.map { NonNullProgress(it) }
        }

    }

    override fun deleteProgress(dayNumber: Int): Completable {
        // Only the remote day with this number is removed, and the local database is not touched
        // here.
        return Completable.fromObservable(deleteDayCommand.remove(dayNumber))
    }


    override fun updateDay(day: Day): Completable {
        // On upload failure the remote day is deleted and uploaded again
        return Completable.fromObservable(uploadDayCommand.run(day)).onErrorResumeNext { Completable.fromObservable(deleteDayCommand.remove(day.dayNumber)).andThen(Completable.defer(Callable {  Completable.fromObservable(uploadDayCommand.run(day)) }))
        }.doOnComplete(object : Action {
            @Throws(Exception::class)
            override fun run() {
                // A training day without trainings is not marked as synced
                if (day.activityType === ActivityType.TRAINING) {
                    if (day.trainings == null || day.trainings.isEmpty()) {
                        // Returning here also skips the database save, so the local copy keeps its
                        // earlier state.
                        return
                    }
                }
                // This runs only after the upload or its retry has completed. Because
                // onErrorComplete sits after this callback, a swallowed error never marks a day as
                // synced.
                day.synced = true
                database.saveItem(day)
                Log.w("syncInteractor", "uploading training day #" + day.dayNumber + ", onNext, sync = true, updated in local db")
            }
        }).doOnError(Consumer { e: Throwable ->
            Log.e("syncInteractor", "uploading training day #" + day.dayNumber + ", onError, sync = false, do not update in local db")
        }).onErrorComplete()
    }


    override fun deleteDay(timestamp: Long): Completable {
        // Date reads the timestamp as milliseconds since the epoch. The date is formatted with
        // DateUtils.formatIsoDate and sent to setStartDateCommand, and any emitted items are
        // dropped.
        return Completable.fromObservable(setStartDateCommand.fetchName(DateUtils.formatIsoDate(Date(timestamp))))
    }


    override fun updateDays(days: List<Day>): Completable {
        // Only days whose passed flag is true are uploaded. For example, five days with two passed
        // produce two uploads, run in list order.
        val completables: MutableList<Completable> = ArrayList(days.filter { it.passed }.size)
        for ( day in days.filter { it.passed }) {
            // On upload failure the remote day is deleted and uploaded again
            completables.add(Completable.fromObservable(uploadDayCommand.run(day)).onErrorResumeNext { Completable.fromObservable(deleteDayCommand.remove(day.dayNumber)).andThen(Completable.defer(Callable {  Completable.fromObservable(uploadDayCommand.run(day)) }))
            }.doOnComplete(object : Action {
                @Throws(Exception::class)
                override fun run() {
                    // A training day without trainings is not marked as synced
                    if (day.activityType === ActivityType.TRAINING) {
                        if (day.trainings == null || day.trainings.isEmpty()) {
                            return
                        }
                    }
                    // The same rule as in updateDay applies: a day that fails both attempts is
                    // logged and skipped, and it does not stop the later days.
                    day.synced = true
                    database.saveItem(day)
                    Log.w("syncInteractor", "uploading training day #" + day.dayNumber + ", onNext, sync = true, updated in local db")
                }
            }).doOnError(Consumer { e: Throwable ->
                Log.e("syncInteractor", "uploading training day #" + day.dayNumber + ", onError, sync = false, do not update in local db")
            }).onErrorComplete());
        }
        return Completable.concat(completables)
    }

}
