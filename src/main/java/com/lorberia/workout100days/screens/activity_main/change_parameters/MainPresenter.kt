/*
 * Presenter that prefills the view's editable workout counts from saved progress and, when the
 * user confirms, submits them and may generate the latest day's workout before closing the screen.
 * On each RESUME without restored state, the init block loads stats for the view's day number and
 * replaces view.listener with four text fields. showDialog reads those same fields back, so it
 * does nothing until a listener exists. It then calls getStatsRange, and the outcome leads either
 * to loadDay and updateDay or straight to router.close. Repository calls run on the io scheduler,
 * and their results are handled on the Android main thread.
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters

import androidx.databinding.ObservableField
import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData
import com.trello.rxlifecycle3.android.FragmentEvent
import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.progress.model.Progress
import app.error.exception.NoConnectionError
import app.error.exception.UnauthorizedError
import app.util.WorkoutGenerator
import app.util.TextUtils.empty as emptyString
import app.network.NetworkSubjects
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(
        view: MainView,
        private val interactor: WorkoutRepository,
        private val router: ScreenLifecycle) : MainRouter {

    private val view = view

    init {

        // ловим события изменения состояния view
        this.view.rxLifecycle
            .filter {ev ->
                ev == FragmentEvent.RESUME
            }
            .subscribeBy(
                    onNext = {
                        // status texts are built but not output anywhere
                        val stateSavedText = "state saved: ${view.isStateRestored}"
                        val progressNumberText = "progress number: ${view.getDayNumber()}"

                        if (view.isStateRestored) {
                            // A restored view keeps its current listener, so values already in the
                            // view are not overwritten by freshly loaded progress.
                            return@subscribeBy
                        }

                        view.getDayNumber()?.let {
                            // Nothing is loaded when the day number is null; otherwise the four
                            // progress values become new observable strings in a fresh
                            // ChangeParametersData.
                            interactor.getDayStats(it)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeBy(
                                    onError =
                                    { error: Throwable ->
                                        view.showMessage(error.message)
                                        error.printStackTrace()
                                    },
                                    onNext =
                                    { progress: Progress ->
                                        view.listener = ChangeParametersData(
                                            ObservableField<String>(integerToText(progress.pullUps)),
                                            ObservableField<String>(integerToText(progress.pushUps)),
                                            ObservableField<String>(integerToText(progress.squats)),
                                            ObservableField<String>(floatToText(progress.weight))
                                        )
                                    }
                                )
                        }
                    }
                )
    }

    /**
     * A stored -1 shows as an empty field: 12 becomes "12" and -1 becomes "". A null Int becomes
     * the text "null", because toString on a nullable value works that way.
     */
    private fun integerToText(int: Int?): String {
        return if (int == -1) {
            String.emptyString()
        } else {
            int.toString()
        }
    }

    /**
     * Uses the same -1 rule for the weight: 62.5f becomes "62.5" and -1f becomes "".
     */
    private fun floatToText(float: Float?): String {
        return if (float == -1f) {
            String.emptyString()
        } else {
            float.toString()
        }
    }

    /**
     * Works on the day at index getTotalDays(), not on the view's day number. Any error closes the
     * screen.
     */
    private fun loadDay(pullUps: Int, pushUps: Int, squats: Int) {
        val countDays = interactor.getTotalDays()

        interactor.getDayItem(countDays)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error: Throwable ->
                    error.printStackTrace()
                    router.close()
                },
                onNext = { it: Day ->
                    if (!it.passed) {
                        // A day not yet passed is rebuilt with the same id and dayNumber, marked
                        // passed, typed as a maximum-effort training and flagged unsynced, so it
                        // can be saved as the new state.
                        val day = Day(
                            it.id, it.dayNumber, true, 1, 1,
                            ActivityType.TRAINING, ExecutionType.MAXIMUM, synced = false
                        )
                        // Exercises are generated only from the three counts; the weight entered
                        // in showDialog is not passed here.
                        day.trainings.addAll(
                            WorkoutGenerator.createWorkoutExercises(
                                day,
                                pullUps,
                                pushUps,
                                squats
                            )
                        )

                        // An already passed day is left unchanged and only closes the screen.
                        updateDay(day)
                    } else {
                        router.close()
                    }
                }
            )
    }

    private fun updateDay(day: Day) {
        // The save completes without a value. Success sends true on flagSubject before closing,
        // while an error closes without sending it.
        interactor.saveItem(day)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error: Throwable ->
                    error.printStackTrace()
                    router.close()
                },
                onComplete = {
                    NetworkSubjects.flagSubject.onNext(true)
                    router.close()
                }
            )

    }

    override fun navigateBack()
    {
        router.close()
    }

    override fun showDialog() {
        val dayNumber: Int? = view.getDayNumber()
        val listener = view.listener
        if (listener == null) {
            return
        }

        // Missing or unparseable text counts as 0, so "15" gives 15, while "" or "abc" give 0; the
        // weight falls back to 0f the same way.
        var pullUps = 0
        var pushUps = 0
        var squats = 0
        var weight = 0f

        val pullUpsString: String? = listener.pullUps?.get()
        if (pullUpsString != null) {
            pullUps = pullUpsString.toIntOrNull() ?: 0
        }

        val pushUpsString: String? = listener.pushUps?.get()
        if (pushUpsString != null) {
            pushUps = pushUpsString.toIntOrNull() ?: 0
        }

        val squatsString: String? = listener.squats?.get()
        if (squatsString != null) {
            squats = squatsString.toIntOrNull() ?: 0
        }

        val weightString: String? = listener.weight?.get()
        if (weightString != null) {
            weight = weightString.toFloatOrNull() ?: 0f
        }



        // The fields are parsed first, but no request is made without a day number.
        if (dayNumber == null) {
            return
        }

        interactor.getStatsRange(dayNumber, pullUps, pushUps, squats, weight)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { error: Throwable ->
                    if (error is UnauthorizedError || error is NoConnectionError) {
                        // Auth and connection errors follow the same path as completion, so a day
                        // after the first still gets its workout generated.
                        if (dayNumber > 1) {
                            loadDay(pullUps, pushUps, squats)
                        } else {
                            router.close()
                        }
                    } else {
                        // Any other error only shows a message and leaves the screen open.
                        view.showMessage("Не удалось загрузить прогресс #${dayNumber}: ${error}")
                    }
                },
                onComplete = {
                    if (dayNumber > 1) {
                        loadDay(pullUps, pushUps, squats)
                    } else {
                        router.close()
                    }
                },
                onNext = { progress: Progress ->
                    view.showMessage("Загрузка прогресса #${dayNumber} завершена")
                }
            )

    }
}
