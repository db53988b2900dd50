/*
 * Drives a day screen whose days run up to 100, the fixed total passed to showDayProgress. It
 * reacts to fragment resume events, reads day and progress data from the interactor on the io
 * scheduler, and pushes results to the view on the main thread. bindDay first sets general view
 * state from the day number and passed flag, then a per-activity-type helper overrides part of it,
 * so those calls must keep that order. The start actions save a new activity type through
 * changeDayType and then repeat the passed-day view setup in a callback. Actions that read
 * view.currentDay return early when it is null or 0.
 */
package com.lorberia.workout100days.screens.activity_main.days

import app.activity.types.ActivityType
import app.activity.types.Day
import app.activity.types.ExecutionType
import com.lorberia.workout100days.R
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MainPresenter @Inject constructor(
    private val view: MainView,
    private val interactor: MainViewModel,
    private val router: MainNavigator,
    mainView: com.lorberia.workout100days.screens.activity_main.MainView
) : MainContract {

    /**
     * Only the string resolver of the activity-level MainView is kept; it supplies the text passed
     * to showMessage2.
     */
    private val resourceProvider = mainView.stringResolver

    init {
        // Runs onResume on every RESUME event of the fragment lifecycle; ResumeEventFilter drops
        // all other events.
        view.rxLifecycle.filter(ResumeEventFilter).subscribeBy(onNext = ::onResume)
    }

    /**
     * Reloads progress and interactor state on each resume; tabs are rebuilt only when
     * interactor.isEditable() returns true.
     */
    private fun onResume(event: FragmentEvent) {
        loadDaysTabFlip()
        interactor.refresh()
        if (interactor.isEditable()) refreshTabs()
    }

    /**
     * Loads the stored day, marks it passed with zero actual circles and the given type, and saves
     * it. Only after the save succeeds does it show the day and call onChanged on the main thread.
     * Because observeTraining is consumed with onNext, each emission starts another save.
     */
    private fun changeDayType(dayNumber: Int, type: ActivityType, onChanged: () -> Unit) {
        interactor.observeTraining(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = DayLoadErrorHandler::logError, onNext = { day ->
                day.actualCircles = 0
                day.passed = true
                day.activityType = type

                interactor.saveTraining(day)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(onError = DayUpdateErrorHandler::logError, onSuccess = { _ ->
                        view.showTraining(day)
                        onChanged()
                    })
            })
    }

    /**
     * Shows the calendar and sets loading only for a passed day 100 while interactor.isRestDay()
     * is false; for example, a passed day 99 or an unpassed day 100 does nothing.
     */
    private fun onDayCompleted(dayNumber: Int, passed: Boolean) {
        val isChallengeCompleted = interactor.isRestDay()
        if (passed && dayNumber == 100 && !isChallengeCompleted) {
            view.showCalendar()
            interactor.setLoading(true)
        }
    }

    /**
     * Like the other update helpers, this does nothing for a day that is not passed. A passed day
     * 100 locks tabs, navigation, buttons and refreshing behind a visible progress indicator,
     * while a passed earlier day re-enables tabs and calls showError.
     */
    private fun updateRestView(day: Day, dayNumber: Int) {
        when {
            day.passed && dayNumber != 100 -> {
                view.setTabsEnabled(true)
                view.setRefreshing(false)
                view.showError()
            }
            day.passed && dayNumber == 100 -> {
                view.setRefreshing(false)
                view.setTabsEnabled(false)
                view.setNavigationEnabled(false)
                view.setButtonsEnabled(false)
                view.setProgressVisible(true)
            }
        }
    }

    /**
     * Same shape as updateRestView, except that a passed day before 100 calls showLoading.
     */
    private fun updateSickView(day: Day, dayNumber: Int) {
        when {
            day.passed && dayNumber != 100 -> {
                view.setTabsEnabled(true)
                view.setRefreshing(false)
                view.showLoading()
            }
            day.passed && dayNumber == 100 -> {
                view.setRefreshing(false)
                view.setTabsEnabled(false)
                view.setNavigationEnabled(false)
                view.setButtonsEnabled(false)
                view.setProgressVisible(true)
            }
        }
    }

    /**
     * Same shape as updateRestView, except that a passed day before 100 calls dismissDialogs.
     */
    private fun updateStretchingView(day: Day, dayNumber: Int) {
        when {
            day.passed && dayNumber != 100 -> {
                view.setTabsEnabled(true)
                view.setRefreshing(false)
                view.dismissDialogs()
            }
            day.passed && dayNumber == 100 -> {
                view.setRefreshing(false)
                view.setTabsEnabled(false)
                view.setNavigationEnabled(false)
                view.setButtonsEnabled(false)
                view.setProgressVisible(true)
            }
        }
    }

    /**
     * A passed day before 100 shows its trainings and keeps refreshing on unless executionType is
     * TURBO. This runs after bindDay's own setRefreshing, so its value is the one left in place.
     */
    private fun updateTrainingView(day: Day, dayNumber: Int) {
        when {
            day.passed && dayNumber != 100 -> {
                view.showTrainings(day.trainings, day)
                view.setTabsEnabled(true)
                view.setRefreshing(day.executionType != ExecutionType.TURBO)
            }
            day.passed && dayNumber == 100 -> {
                view.setRefreshing(false)
                view.setTabsEnabled(false)
                view.setNavigationEnabled(false)
                view.setButtonsEnabled(false)
                view.setProgressVisible(true)
            }
        }
    }

    /**
     * Each progress emission is destructured into a day and a completion value and shown against a
     * fixed total of 100.
     */
    private fun loadDaysTabFlip() {
        interactor.observeProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = DaysTabFlipErrorHandler::logError, onNext = { (day, complete) -> view.showDayProgress(day, complete, 100) })
    }

    // The stored value has the form "<first>:<second>"; an empty value means 19 and 0.
    private fun readSavedPosition(): Pair<Int, Int> {
        val position = interactor.language

        // For "12:3" the colon is at index 2, so savedDay is 12 and savedComplete reads from index
        // 3, giving 3. A non-empty value without a colon makes indexOf return -1, and substring(0,
        // -1) then throws; non-digit parts make Integer.valueOf throw NumberFormatException.
        val savedDay = if (position.isEmpty()) 19 else {
            val endIndex = position.indexOf(":")
            Integer.valueOf(position.substring(0, endIndex))
        }

        val savedComplete = if (position.isEmpty()) 0 else {
            val startIndex = position.indexOf(":") + 1
            Integer.valueOf(position.substring(startIndex))
        }

        return Pair(savedDay, savedComplete)
    }

    /**
     * Clears interactor state before reading the saved position, then selects that position in the
     * view together with the current lock flag.
     */
    fun refreshTabs() {
        interactor.clearState()
        val (savedDay, savedComplete) = readSavedPosition()
        view.onArticleSelected(savedDay, savedComplete, interactor.isLocked())
    }

    override fun bindDay(day: Day) {
        val dayNumber = day.dayNumber

        // The back button and FAB appear from day 2, the menu from day 7.
        view.setBackVisible(dayNumber >= 2)
        view.setFabVisible(dayNumber >= 2)
        view.setMenuVisible(dayNumber >= 7)
        view.showDay(dayNumber)
        // Tabs, refreshing and navigation are on only for a passed day that is neither 49 nor 100.
        // Buttons are on for any unpassed day except 49.
        view.setTabsEnabled(dayNumber != 49 && dayNumber != 100 && day.passed)
        view.setRefreshing(dayNumber != 49 && dayNumber != 100 && day.passed)
        view.setNavigationEnabled(dayNumber != 49 && dayNumber != 100 && day.passed)
        view.setButtonsEnabled(dayNumber != 49 && !day.passed)
        // && binds tighter than ||, so progress shows on day 49 whether or not it is passed, and
        // on day 100 only once passed.
        view.setProgressVisible(dayNumber == 49 || dayNumber == 100 && day.passed)

        // Day 49 shows the workout text even before it is passed; other unpassed days show the
        // home screen question.
        if (day.passed || dayNumber == 49)
            view.showMessage2(resourceProvider.getString(R.string.common_workout))
        else view.showMessage2(resourceProvider.getString(R.string.home_screen_question))
        view.setSwipeEnabled(dayNumber == 100 && day.passed)

        // Runs after the shared setup so the type-specific helpers can override flags such as
        // refreshing and tabs. Activity types outside the four listed leave the shared setup
        // unchanged.
        onDayCompleted(dayNumber, day.passed)
        when(day.activityType) {
            ActivityType.TRAINING -> updateTrainingView(day, dayNumber)
            ActivityType.STRETCHING -> updateStretchingView(day, dayNumber)
            ActivityType.REST -> updateRestView(day, dayNumber)
            ActivityType.SICK -> updateSickView(day, dayNumber)
            else -> { }
        }

        // Each plan emitted for this day number goes to showPlan; errors are only printed.
        view.loadArticles(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = ArticleErrorHandler::logError, onNext = view::showPlan)
    }

    override fun openSchedule() {
        router.goBack()
    }

    /**
     * Sets theme to -1 and page size to the current day before opening the edit screen for that
     * day.
     */
    override fun resetDay() {
        val day = view.currentDay
        if (day == null || day == 0) return

        interactor.setTheme(-1)
        interactor.setPageSize(day)
        router.openEditTraining(day)
    }

    override fun deleteDay() {
        val day = view.currentDay
        if (day == null || day == 0) return

        // The fixed text is prefixed to the error's message; a null message is appended as the
        // text null by string concatenation.
        val message = "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0443\u0434\u0430\u043b\u0438\u0442\u044c \u0442\u0440\u0435\u043d\u0438\u0440\u043e\u0432\u043a\u0443\n"
        // On success the view returns to the unanswered state: page size and theme go to -1,
        // buttons are enabled, tabs, navigation and refreshing are off, and the home screen
        // question is shown.
        interactor.loadTraining(day)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = { error -> view.showMessage(message + error.message) }, onSuccess = { result ->
                view.showTraining(result)
                interactor.setPageSize(-1)
                interactor.setTheme(-1)
                view.setNavigationEnabled(false)
                view.setButtonsEnabled(true)
                view.setTabsEnabled(false)
                view.setRefreshing(false)
                view.showMessage2(resourceProvider.getString(R.string.home_screen_question))
            })
    }

    override fun onDayClick() {
        val day = view.currentDay
        if (day == null || day == 0) return

        // Day 99 opens feedback until interactor.isHintsShown() returns true; every other day, and
        // day 99 after that, opens its article.
        if (day == 99 && !interactor.isHintsShown()) router.openFeedback()
        else router.openArticle(day)
    }

    override fun startStretching() {
        val day = view.currentDay
        if (day == null || day == 0) return

        // The callback repeats bindDay's passed-day state: buttons off, and tabs and navigation on
        // except on day 100, where progress and swipe are enabled instead. onDayCompleted may then
        // show the calendar.
        changeDayType(day, ActivityType.STRETCHING, {
            view.dismissDialogs()
            view.setButtonsEnabled(false)
            view.setTabsEnabled(day != 100)
            view.setNavigationEnabled(day != 100)
            view.setProgressVisible(day == 100)
            view.showMessage2(resourceProvider.getString(R.string.common_workout))
            view.setSwipeEnabled(day == 100)

            onDayCompleted(day, true)
        })
    }

    override fun openWorkoutScreen() {
        val currentDay = view.currentDay
        if (currentDay == null || currentDay == 0) return

        // Day 49 maps to step 2, day 100 to step 3, and any other day, for example 50, to step 1.
        val challengeStep = when(currentDay) {
            49 -> 2
            100 -> 3
            else -> 1
        }

        router.openLastStepPreparing(challengeStep)
    }

    override fun startRest() {
        val day = view.currentDay
        if (day == null || day == 0) return

        // Same callback as startStretching, except that it calls showError first.
        changeDayType(day, ActivityType.REST, {
            view.showError()
            view.setButtonsEnabled(false)
            view.setTabsEnabled(day != 100)
            view.setNavigationEnabled(day != 100)
            view.setProgressVisible(day == 100)
            view.showMessage2(resourceProvider.getString(R.string.common_workout))
            view.setSwipeEnabled(day == 100)

            onDayCompleted(day, true)
        })
    }

    override fun openDay() {
        val day = view.currentDay
        if (day == null || day == 0) return

        router.openEditTraining(day)
    }

    override fun openArticles() {
        router.openRegistration()
    }

    override fun startSick() {
        val day = view.currentDay
        if (day == null || day == 0) return

        // Same callback as startStretching, except that it calls showLoading first.
        changeDayType(day, ActivityType.SICK, {
            view.showLoading()
            view.setButtonsEnabled(false)
            view.setTabsEnabled(day != 100)
            view.setNavigationEnabled(day != 100)
            view.setProgressVisible(day == 100)
            view.showMessage2(resourceProvider.getString(R.string.common_workout))
            view.setSwipeEnabled(day == 100)

            onDayCompleted(day, true)
        })
    }

    override fun openSettings() {
        router.openLogin()
    }

    /**
     * Lets only RESUME events through to the subscription made in init.
     */
    object ResumeEventFilter : Predicate<FragmentEvent> {

        override fun test(event: FragmentEvent) = event == FragmentEvent.RESUME
    }

    /**
     * These handlers only print the stack trace, so a failing progress, article, save or load
     * stream leaves the view unchanged.
     */
    object DaysTabFlipErrorHandler {

        fun logError(error: Throwable) = error.printStackTrace()
    }

    object ArticleErrorHandler {

        fun logError(error: Throwable) = error.printStackTrace()
    }

    object DayUpdateErrorHandler {

        fun logError(error: Throwable) = error.printStackTrace()
    }

    object DayLoadErrorHandler {

        fun logError(error: Throwable) = error.printStackTrace()
    }

    companion object {
    }
}
