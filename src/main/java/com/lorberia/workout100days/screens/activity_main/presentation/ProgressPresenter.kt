/*
 * Drives the progress screen. On every fragment resume it loads the progress entries through the
 * interactor, maps them into list items off the main thread and shows them. It also wires day
 * clicks so they open the progress or photos page for the selected tab. As the day-change
 * listener, it forwards start, repeat and minute values directly. End-day and step changes fetch
 * the list again and show a summary that compares the chosen day with the day before it.
 */
package com.lorberia.workout100days.screens.activity_main.presentation

import app.progress.model.Progress
import app.util.TextUtils.empty
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainView
import com.lorberia.workout100days.screens.activity_main.presentation.items.DayChangeListener
import com.lorberia.workout100days.screens.activity_main.presentation.items.ItemsView
import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlin.math.abs

class ProgressPresenter @Inject constructor(
    private val view: ProgressView,
    private val mapper: ItemsView,
    private val interactor: ActivityMainViewState,
    private val navigator: ActivityMainView,
    mainView: MainView
) : ActivityMainState, DayChangeListener {

    companion object {
    }

    private val resources = mainView.stringResolver

    init {
        mapper.setChangeListener(this)

        // Reload the progress list each time the view resumes
        view.rxLifecycle
            .filter { it == FragmentEvent.RESUME }
            .subscribeBy {
                // Loading and mapping run on the io scheduler, and only rendering runs on the main
                // thread. Because the interactor can emit several lists, the list may be redrawn
                // more than once per resume.
                interactor.observeItems()
                    .subscribeOn(Schedulers.io())
                    .map(mapper::map)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy({
                        view.showMessage(it.message)
                        it.printStackTrace()
                    }) {
                        view.showProgressList(it)
                    }
                // This is set again on each resume. A day click subscribes to tab selection and
                // opens the page matching the reported tab, passing the clicked day.
                mapper.setOnDayClick { day ->
                    view.subscribeTabSelection { tab ->
                        when (tab) {
                            ProgressView.Tab.PROGRESS -> navigator.showProgressPage(day)
                            ProgressView.Tab.PHOTOS -> navigator.showPhotosPage(day)
                        }
                    }
                }
            }
    }

    /**
     * Start, repeat and minute changes pass the value with a fixed index of 1, 2 or 3 and fetch
     * nothing.
     */
    override fun onStartDayChanged(startDay: Int) {
        view.showDayValue(startDay, 1)
    }

    override fun onEndDayChanged(endDay: Int) {
        // When offline, only the no-connection message is shown and no fetch starts.
        if (!interactor.isEnabled) {
            view.showMessage(resources.getString(R.string.no_internet_connection))
            return
        }
        // Day 1 has no earlier day to compare against, so it gets an empty summary.
        if (endDay != 1) {
            interactor.observeItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({
                    view.showMessage(it.message)
                    it.printStackTrace()
                }) { items ->
                    if (items.size >= 2 && endDay <= items.size) {
                        // Days are 1-based. For endDay 3 with five items, previous is items[1] and
                        // current is items[2]. The guard keeps both indices in range for endDay
                        // from 2 up to the list size.
                        val previous: Progress? = items[endDay - 2]
                        val current: Progress = items[endDay - 1]
                        val countOfRepetitions = buildResultsText(previous, current)
                        view.showDayMessage(endDay, countOfRepetitions)
                    }
                }
        } else {
            view.showDayMessage(endDay, String.empty())
        }
    }

    override fun onRepeatChanged(repeat: Int) {
        view.showDayValue(repeat, 2)
    }

    override fun onMinutesChanged(minutes: Int) {
        view.showDayValue(minutes, 3)
    }

    override fun onStepChanged(step: Int) {
        if (!interactor.isEnabled) {
            view.showMessage(resources.getString(R.string.no_internet_connection))
            return
        }
        if (step != 1) {
            interactor.observeItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy({
                    view.showMessage(it.message)
                    it.printStackTrace()
                }) { items ->
                    if (items.size >= 2 && step <= items.size) {
                        val previous: Progress? = items[step - 2]
                        val current: Progress = items[step - 1]
                        val countOfRepetitions = buildResultsText(previous, current)
                        // This is the same lookup as onEndDayChanged, but the summary goes to
                        // showDayError instead of showDayMessage.
                        view.showDayError(step, countOfRepetitions)
                    }
                }
        } else {
            view.showDayError(step, String.empty())
        }
    }

    /**
     * The summary starts with a newline and the title, followed by one line each for pull-ups,
     * squats and push-ups. A null previous gives bare values; otherwise each value is followed by
     * its change since the previous day.
     */
    private fun buildResultsText(previous: Progress?, current: Progress): String {
        val newLine = "\n"
        return if (previous == null) {
            newLine + resources.getString(R.string.results_title) + newLine +
                    resources.getString(R.string.results_pull_ups) + formatValue(current.pullUps) + newLine +
                    resources.getString(R.string.results_squats) + formatValue(current.squats) + newLine +
                    resources.getString(R.string.results_push_ups) + formatValue(current.pushUps)
        } else {
            newLine + resources.getString(R.string.results_title) + newLine +
                    resources.getString(R.string.results_pull_ups) + formatValue(current.pullUps) +
                    formatDiff(previous.pullUps, current.pullUps) + newLine +
                    resources.getString(R.string.results_squats) + formatValue(current.squats) +
                    formatDiff(previous.squats, current.squats) + newLine +
                    resources.getString(R.string.results_push_ups) + formatValue(current.pushUps) +
                    formatDiff(previous.pushUps, current.pushUps)
        }
    }

    private fun formatValue(value: Int?): String {
        // A null value is printed as the text null.
        return value.toString()
    }

    /**
     * The sign comes from the comparison and the size from abs, so previous 12 and current 9 give
     * " (-3)". Equal values, a null on either side, or a previous of -1 give an empty string.
     */
    private fun formatDiff(previous: Int?, current: Int?): String {
        if (previous == null || current == null) {
            return String.empty()
        } else {
            val positiveSign = when {
                current > previous -> "+"
                current < previous -> "-"
                else -> ""
            }

            val diffString = if (previous != current && previous != -1) {
                " (${positiveSign}${abs(current - previous)})"
            } else {
                ""
            }

            return diffString
        }
    }
}
