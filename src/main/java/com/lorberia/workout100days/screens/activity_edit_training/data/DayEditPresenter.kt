/*
 * Drives a screen that edits one numbered training day: it loads the selected day, rebuilds it
 * into the working `day`, saves it, and pushes mapped exercise items to the view. On view creation
 * it decides whether to show a hint dialog, and on each resume it rebuilds and saves `day`. The
 * overridden callbacks change exercise counts or circle counts in `day`, reload it with a forced
 * execution type, mark it passed, or navigate through the router. Every data call subscribes on
 * the io scheduler and observes on the main thread, so `day` is changed only from main-thread
 * callbacks. `day` must be assigned by a finished load before any counter callback runs; otherwise
 * reading it throws UninitializedPropertyAccessException.
 */
package com.lorberia.workout100days.screens.activity_edit_training.data

import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import app.activity.types.ExecutionType.APPROACHES
import app.activity.types.ExecutionType.CIRCLES
import app.activity.types.ExecutionType.MAXIMUM
import app.activity.types.ExecutionType.TURBO
import app.activity.types.ExerciseType
import app.util.WorkoutGenerator
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_edit_training.EditTrainingMvpView
import com.lorberia.workout100days.screens.activity_edit_training.factory.ItemSource
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The view supplies the selected day number, lifecycle events and display calls. The interactor
 * loads and saves days, the mapper turns a Day into list items, and the router handles navigation.
 */
internal class DayEditPresenter @Inject constructor(
    private val view: EditorListView,
    private val dayMapper: ItemSource,
    private val interactor: TrainingsPreviewDataSource,
    private val router: TrainingEditRouter,
    mvp: EditTrainingMvpView
) : TrainingEditView {

    /**
     * Read once at construction and used only to resolve the hint dialog strings.
     */
    private val resourceProvider = mvp.stringResolver

    /**
     * The working copy that every counter callback changes and saves; each load replaces it with a
     * new instance.
     */
    private lateinit var day: Day

    init {
        // The subscription starts in the constructor, and the filter lets only CREATE_VIEW and
        // RESUME events through.
        view.rxLifecycle
            .filter(ViewStartFilter)
            .subscribeBy(onNext = { lifecycleEvent ->
                when (lifecycleEvent) {
                    // At this point only the stored passed flag is used, to decide about hint
                    // dialogs; `day` is not built here.
                    FragmentEvent.CREATE_VIEW -> {
                        // A null id becomes 0 and is dropped by the check below, so only ids of 1
                        // or more reach the interactor.
                        val selectedId = view.getSelectedId() ?: 0
                        if (selectedId < 1) return@subscribeBy

                        interactor
                            .loadDayByNumber(selectedId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = { it.printStackTrace() },
                                onNext = { showDialogs(it.passed) }
                            )
                    }
                    // Rebuilds and saves the day on every resume, so changes made elsewhere are
                    // loaded again.
                    FragmentEvent.RESUME -> {
                        val selectedId = view.getSelectedId() ?: 0
                        if (selectedId < 1) return@subscribeBy

                        loadDay(selectedId)
                        // Runs at once, while the load above is still pending, and does not depend
                        // on the result of that load.
                        view.setProgressVisible(isCurrentDay())
                    }
                    else -> Unit
                }
            })
    }

    /**
     * Fetches the stored day and passes it to handleDayByNumber. A null customExecutionType keeps
     * the stored type or the automatic choice; a non-null value forces that type.
     */
    private fun loadDay(
        dayNumber: Int,
        customExecutionType: ExecutionType? = null
    ) {
        interactor
            .loadDayByNumber(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = {
                    handleDayByNumber(
                        dayNumber = dayNumber,
                        customExecutionType = customExecutionType,
                        dayFromDatabase = it
                    )
                }
            )
    }

    /**
     * Builds the working day from the stored row and then fills its exercises. TURBO days are
     * generated and saved at once; other days are first merged with the result of
     * interactor.loadDay before saving.
     */
    private fun handleDayByNumber(
        dayNumber: Int,
        customExecutionType: ExecutionType?,
        dayFromDatabase: Day
    ) {
        // debug texts; they are built but not printed
        val dayLogMessage = "handleDayByNumber: dayFromDatabase = $dayFromDatabase"
        val typeLogMessage = "handleDayByNumber: customExecutionType = $customExecutionType"

        // Type precedence: a forced type wins; otherwise day 92 or later, when not passed, becomes
        // TURBO; otherwise the stored type is kept. For example, day 95 not passed with no forced
        // type gives TURBO, while day 95 passed keeps its stored type.
        day = Day(
            id = dayFromDatabase.id,
            dayNumber = dayNumber,
            passed = dayFromDatabase.passed,
            plannedCircles = resolveDayNumber(dayFromDatabase),
            activityType = ActivityType.TRAINING,
            executionType = customExecutionType
                ?: if (dayNumber >= 92 && !dayFromDatabase.passed) TURBO
                else dayFromDatabase.executionType,
            synced = dayFromDatabase.synced
        )

        // Sets up the view for the chosen type before any exercises are known; the template branch
        // below may call it again.
        applyExecutionType(day.executionType)

        // Stored progress and exercises are copied only when the stored day already has exercises.
        if (dayFromDatabase.trainings.isNotEmpty()) {
            day.apply {
                actualCircles = dayFromDatabase.actualCircles
                trainings.clear()
                trainings.addAll(dayFromDatabase.trainings)
            }
        }

        // For TURBO, the planned circles and exercises come from the generator, replacing anything
        // copied above, and the day is saved without loading the template.
        if (TURBO == day.executionType) {
            day.apply {
                plannedCircles = WorkoutGenerator.getTotalReps(day)
                trainings.clear()
                trainings.addAll(WorkoutGenerator.createExerciseList(day))
            }
            saveDay(day)
        } else {
            // Loads the template day for the same number; it supplies the default type and
            // exercises.
            interactor.loadDay(dayFromDatabase.dayNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onNext = { defaultDay ->
                        if (customExecutionType == null && !day.passed && dayFromDatabase.trainings.isEmpty()) {
                            // The template's type is adopted only when no type was forced, the
                            // day is not yet passed and has no stored exercises yet.
                            day.executionType = defaultDay.executionType
                            // Without this call the view would keep the layout for the type chosen
                            // before the template arrived.
                            applyExecutionType(defaultDay.executionType)
                        }

                        if (TURBO == dayFromDatabase.executionType) {
                            // Here the stored type is checked, not `day.executionType`, so a
                            // stored TURBO day that was forced to another type still takes the
                            // template's circles and exercises.
                            day.apply {
                                plannedCircles = defaultDay.plannedCircles
                                trainings.clear()
                                defaultDay.trainings.forEach { exercise ->
                                    val copy = exercise.copy()
                                    // Each copy gets id 0 and this day's number, so the saved rows
                                    // belong to this day rather than to the template.
                                    copy.id = 0
                                    copy.dayNumber = dayNumber
                                    trainings.add(copy)
                                }
                            }
                        } else {
                            day.apply {
                                // Template exercises are used only when the stored day has none;
                                // otherwise the stored list copied earlier stays.
                                plannedCircles = resolveDayNumber(dayFromDatabase)
                                if (dayFromDatabase.trainings.isEmpty()) {
                                    trainings.clear()
                                    defaultDay.trainings.forEachIndexed { index, exercise ->
                                        val copy = exercise.copy()
                                        copy.id = 0
                                        copy.dayNumber = dayNumber
                                        // Only on day 29 is the fourth template exercise (index 3)
                                        // changed from SQUATS to LUNGES; other days and positions
                                        // are copied as they are.
                                        if (dayNumber == 29
                                            && index == 3
                                            && exercise.trainingType == ExerciseType.SQUATS
                                        ) {
                                            copy.trainingType = ExerciseType.LUNGES
                                        }
                                        trainings.add(copy)
                                    }
                                }
                            }
                        }

                        if (day.trainings.isEmpty()) {
                            // Fallback order when the list is still empty: first the stored
                            // exercises, then the generated list.
                            day.trainings.addAll(dayFromDatabase.trainings)
                        }
                        if (day.trainings.isEmpty()) {
                            day.trainings.addAll(WorkoutGenerator.createExerciseList(day))
                        }

                        saveDay(day)
                    },
                    onError = {
                        day.apply {
                            // If the template load fails, the stored exercises are used, or
                            // generated ones when the stored day has none.
                            plannedCircles = resolveDayNumber(dayFromDatabase)
                            trainings.clear()
                            trainings.addAll(dayFromDatabase.trainings)
                            if (trainings.isEmpty()) {
                                trainings.addAll(WorkoutGenerator.createExerciseList(day))
                            }
                        }
                        saveDay(day)
                    }
                )
        }
    }

    /**
     * CIRCLES clears the fields and APPROACHES hides the keyboard, and both then show the exercise
     * list. TURBO and MAXIMUM hide the list and return early. Any other type returns without
     * changing the list's visibility.
     */
    private fun applyExecutionType(executionType: ExecutionType) {
        when (executionType) {
            CIRCLES -> view.clearFields()
            APPROACHES -> view.hideKeyboard()
            TURBO -> {
                view.showNoTrainings()
                view.setTrainingsVisible(false)
                return
            }
            MAXIMUM -> {
                view.hideKeyboard()
                view.setTrainingsVisible(false)
                return
            }
            else -> return
        }
        view.setTrainingsVisible(true)
    }

    /**
     * Keeps a positive stored planned count; for 0 or less it asks the generator for total reps.
     */
    private fun resolveDayNumber(day: Day) =
        when {
            day.plannedCircles > 0 -> day.plannedCircles
            else -> WorkoutGenerator.getTotalReps(day)
        }

    /**
     * Only navigates back.
     */
    override fun showProgress() {
        router.goBack()
    }

    /**
     * Passes the same count to both the view and the router.
     */
    override fun showTrainingCount(count: Int) {
        view.showSetCount(count)
        router.sortTrainings(count)
    }

    /**
     * Reloads the selected day forced to APPROACHES; with a null id only the view changes happen.
     */
    override fun showError() {
        view.hideKeyboard()
        view.setTrainingsVisible(true)
        view.getSelectedId()?.let {
            loadDay(it, APPROACHES)
        }
    }

    /**
     * Same as showError but forces CIRCLES and clears the fields instead of hiding the keyboard.
     */
    override fun hideProgress() {
        view.clearFields()
        view.setTrainingsVisible(true)
        view.getSelectedId()?.let {
            loadDay(it, CIRCLES)
        }
    }

    /**
     * Works on a fresh copy from storage, not on `day`, marks it passed, saves it with the extra
     * `true` flag, and navigates back once saving completes.
     */
    override fun showSetNumber(dayNumber: Int) {
        interactor.loadDayByNumber(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { fromDatabase ->
                    fromDatabase.actualCircles = if (!fromDatabase.passed) {
                        // Not yet passed: the planned circles become the actual ones, or the
                        // generator's total when the planned count is 0 or less. An already passed
                        // day keeps a positive actual count; if that count is 0 it also takes the
                        // generator's total.
                        resolveDayNumber(fromDatabase)
                    } else if (fromDatabase.actualCircles > 0) {
                        fromDatabase.actualCircles
                    } else {
                        WorkoutGenerator.getTotalReps(fromDatabase)
                    }
                    fromDatabase.passed = true

                    interactor.updateDayInDatabase(fromDatabase, true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { it.printStackTrace() },
                            onComplete = router::goBack
                        )
                }
            )
    }

    /**
     * Increments the count of exercise currentIndex, which must be a valid index into
     * `day.trainings`; `apply` changes the same object, and the assignment stores it back. After
     * saving, the list is redrawn.
     */
    override fun showRepetitions(currentIndex: Int) {
        val currentCount = day.trainings[currentIndex].count
        day.trainings[currentIndex] = day.trainings[currentIndex].apply {
            count = currentCount + 1
        }
        interactor.updateDayInDatabase(day)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = { view.showTrainings(dayMapper.map(day)) }
            )
    }

    /**
     * Decrements only while the count is above 1, so a count never drops below 1; a count of 1 is
     * left as it is and nothing is saved.
     */
    override fun showDuration(currentIndex: Int) {
        if (day.trainings[currentIndex].count > 1) {
            val currentCount = day.trainings[currentIndex].count
            day.trainings[currentIndex] = day.trainings[currentIndex].apply {
                count = currentCount - 1
            }
            interactor.updateDayInDatabase(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onComplete = { view.showTrainings(dayMapper.map(day)) }
                )
        }
    }

    /**
     * Resets the stored actual circles to 0, saves, and only then opens execution for that day
     * number.
     */
    override fun showRestTime(dayNumber: Int) {
        interactor.loadDayByNumber(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onNext = { fromDatabase ->
                    fromDatabase.actualCircles = 0
                    interactor.updateDayInDatabase(fromDatabase)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { it.printStackTrace() },
                            onComplete = { router.openTrainingExecution(dayNumber) }
                        )
                }
            )
    }

    override fun clearInput() {
        // Always opens article 1.
        router.openArticle(1)
    }

    /**
     * Skipped when editing is enabled or the day is passed. Day numbers 2 to 6 finish editing and
     * then return with no alert, because they have no hint.
     */
    private fun showDialogs(dayPassed: Boolean) {
        // debug text; it is built but not printed
        val logMessage = "show dialogs: dayPassed: $dayPassed, doNotShowDialogs: ${view.isEditEnabled}"
        if (view.isEditEnabled || dayPassed) {
            return
        }
        val editedNumber = view.getSelectedId() ?: 0
        if (editedNumber in 2..6) {
            view.finishEditing()
        }

        // Days 21 and 42 share one hint text, and days 22 and 43 share another; any number not
        // listed here shows no alert.
        val messageId = when (editedNumber) {
            21 -> R.string.day_hint_21
            22 -> R.string.day_hint_22
            29 -> R.string.day_hint_29
            42 -> R.string.day_hint_21
            43 -> R.string.day_hint_22
            99 -> R.string.day_hint_99
            100 -> R.string.day_hint_100
            else -> return
        }

        view.showAlert(
            title = resourceProvider.getString(R.string.common_workout),
            message = resourceProvider.getString(messageId),
            neutralText = resourceProvider.getString(R.string.day_hint_button)
        )
    }

    /**
     * Decrements circles: a day not yet passed lowers planned circles but not below 1, and a
     * passed day lowers actual circles but not below 0. `isEnabled` plays no part in either
     * branch.
     */
    override fun setSaveEnabled(isEnabled: Boolean) {
        if (!day.passed) {
            if (day.plannedCircles <= 1) return
            day.plannedCircles--

            interactor.updateDayInDatabase(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onComplete = { view.showTrainings(dayMapper.map(day)) }
                )
        } else {
            if (day.actualCircles < 1) return
            day.actualCircles--

            interactor.updateDayInDatabase(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onComplete = { view.showTrainings(dayMapper.map(day)) }
                )
        }
    }

    /**
     * A true isEnabled skips the caps. Otherwise the limit depends on the day: below 21 circles
     * must be under 4, 21 to 41 under 5, and 42 or more under 6. For example, day 30 at 4 circles
     * may go to 5, but at 5 it is refused.
     */
    private fun isIncrementAllowed(isEnabled: Boolean, dayNumber: Int, circles: Int): Boolean {
        return isEnabled || (dayNumber < 21 && circles < 4
            || (21 <= dayNumber && 41 >= dayNumber && circles < 5)
            || (dayNumber >= 42 && circles < 6))
    }

    /**
     * Forces TURBO; the list is hidden right away instead of waiting for the reload.
     */
    override fun finishScreen() {
        view.showNoTrainings()
        view.setTrainingsVisible(false)
        view.getSelectedId()?.let {
            loadDay(it, TURBO)
        }
    }

    /**
     * Increments planned circles for a day not yet passed, or actual circles for a passed day,
     * each only if isIncrementAllowed agrees.
     */
    override fun setDeleteEnabled(isEnabled: Boolean) {
        val dayNumber = day.dayNumber
        if (!day.passed) {
            if (!isIncrementAllowed(isEnabled, dayNumber, day.plannedCircles)) return
            day.plannedCircles++

            interactor.updateDayInDatabase(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onComplete = { view.showTrainings(dayMapper.map(day)) }
                )
        } else {
            if (!isIncrementAllowed(isEnabled, dayNumber, day.actualCircles)) return
            day.actualCircles++

            interactor.updateDayInDatabase(day)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { it.printStackTrace() },
                    onComplete = { view.showTrainings(dayMapper.map(day)) }
                )
        }
    }

    /**
     * Saves the given day, which callers pass as `day`, then refreshes the view from it. For
     * example, day 50 not passed shows the delete control, and the save control is enabled only
     * past day 91.
     */
    private fun saveDay(day: Day) {
        // debug text; it is built but not printed
        val logMessage = "updateDayInDb: $day"
        interactor.updateDayInDatabase(day)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { it.printStackTrace() },
                onComplete = {
                    view.showSetCount(day.dayNumber)
                    view.setEmptyVisible(day.passed)
                    view.setDeleteVisible(day.dayNumber > 49 && !day.passed)
                    view.setSaveEnabled(day.dayNumber > 91)
                    view.showTrainings(dayMapper.map(day))
                }
            )
    }

    private fun isCurrentDay(): Boolean {
        // -1 from the active training day (pageSize) means no current day and never matches.
        return interactor.pageSize != -1 &&
            interactor.pageSize == view.getSelectedId()
    }

    /**
     * A stateless singleton, so the same predicate is reused for the lifecycle filter.
     */
    private object ViewStartFilter : Predicate<FragmentEvent> {
        override fun test(lifecycleEvent: FragmentEvent) = lifecycleEvent == FragmentEvent.CREATE_VIEW
            || lifecycleEvent == FragmentEvent.RESUME
    }
}
