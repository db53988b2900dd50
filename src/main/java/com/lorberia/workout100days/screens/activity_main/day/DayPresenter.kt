/*
 * Handles taps, long taps and swipes on a list of workout days, and the loading of day data. Each
 * change reads a day through interactor.observeWorkout, edits its fields and writes it back with
 * interactor.loadWorkout. These run on the io scheduler, and results come back on the main thread
 * for view updates. The pageSize field on interactor is shared: a direction-0 swipe stores a day
 * number there, and saveDay resets it once that day is saved.
 */
package com.lorberia.workout100days.screens.activity_main.day

import app.activity.types.ActivityType
import app.activity.types.Day
import app.interactor.UserInfoService
import app.network.NetworkSubjects
import com.lorberia.workout100days.screens.activity_main.list.ListPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class DayPresenter @Inject constructor(
    private val view: ScreenView,
    private val dayMapper: ListPresenter,
    private val interactor: ScreenPresenter,
    userInfoService: UserInfoService,
    private val router: ActivityNavigator
) : ScreenDataListener, DayClickListener {

    init {
        // Runs at construction, so dayMapper holds this presenter before any callback arrives.
        dayMapper.attachView(this)
    }

    override fun onDayClick(dayNumber: Int) {
        // Nothing is read or reset until the user confirms; every emission of observeWorkout then
        // has its progress cleared and is saved through saveDay.
        view.showConfirmDialog {
            interactor.observeWorkout(dayNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { error ->
                        view.showMessage("Ошибка: ${error.message}")
                    },
                    onNext = { day ->
                        day.passed = false
                        day.actualCircles = 0
                        day.activityType = ActivityType.NONE
                        day.trainings.clear()
                        day.synced = false
                        saveDay(day, dayNumber)
                    }
                )
        }
    }

    override fun onDayLongClick(dayNumber: Int) {
        router.navigateToEdit(dayNumber)
    }

    override fun onSwapped(position: Int, direction: Int) {
        // Direction 0 opens the day, 1-3 mark it with an activity type, 4 resets it.
        if (direction == 0) {
            // The day number is parked in pageSize so saveDay can recognise it later and set
            // pageSize and the theme back to -1.
            interactor.setTheme(-1)
            interactor.pageSize = position
            router.navigateToEdit(position)
            return
        }
        // Maps a one-element list and picks the item with the same dayNumber; first throws if
        // dayMapper returns no such item.
        val showDetails: (Day) -> Unit = { day ->
            val listDay = ArrayList<Day>()
            listDay.add(day)
            val dayItem = dayMapper.map(listDay)
                .first { it.dayNumber == day.dayNumber }
            view.showDayDetails(dayItem)
        }
        // Directions outside 0 to 4 do nothing.
        when (direction) {
            1 -> updateDayType(position, ActivityType.STRETCHING, showDetails)
            2 -> updateDayType(position, ActivityType.REST, showDetails)
            3 -> updateDayType(position, ActivityType.SICK, showDetails)
            4 -> {
                // Goes through the same confirmation dialog as a tap.
                onDayClick(position)
            }
        }
    }

    override fun onDaysLoaded(days: List<Day>) {
        // No scheduler is set, so mapping and showDays run on the caller's thread; the mapped list
        // is reversed, so days 1, 2, 3 show as 3, 2, 1.
        Observable.just(days)
            .map(dayMapper::map)
            .subscribeBy(
                onError = { throwable ->
                    throwable.toString()
                },
                onNext = { mappedDays ->
                    view.showDays(mappedDays.reversed())
                }
            )
    }

    private fun updateDayType(
        dayNumber: Int,
        newType: ActivityType,
        onSuccess: (Day) -> Unit
    ) {
        // The day is stored as passed with actualCircles -1 and no trainings. onSuccess gets the
        // changed day only after the write completes, and failures in either step are only
        // printed.
        interactor.observeWorkout(dayNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    throwable.printStackTrace()
                },
                onNext = { day ->
                    day.actualCircles = -1
                    day.passed = true
                    day.activityType = newType
                    day.trainings.clear()
                    interactor.loadWorkout(day)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            onError = { throwable ->
                                throwable.printStackTrace()
                            },
                            onComplete = { onSuccess(day) }
                        )
                }
            )
    }

    private fun saveDay(day: Day, dayNumber: Int) {
        // doOnComplete sits after observeOn, so the day number is published on countSubject on the
        // main thread and before the onComplete below runs; a failed write publishes nothing.
        interactor.loadWorkout(day)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete { NetworkSubjects.countSubject.onNext(dayNumber) }
            .subscribeBy(
                onError = { error -> view.showMessage("Ошибка: ${error.message}") },
                onComplete = {
                    if (dayNumber == interactor.pageSize) {
                        // Only the day stored by a direction-0 swipe triggers this: after swiping
                        // day 5, saving day 5 resets pageSize to -1, while saving day 3 leaves it
                        // at 5.
                        interactor.pageSize = -1
                        interactor.setTheme(-1)
                    }

                    val listDay = ArrayList<Day>()
                    listDay.add(day)
                    val dayItem = dayMapper.map(listDay)
                        .first { it.dayNumber == day.dayNumber }
                    view.showDayDetails(dayItem)
                }
            )
    }
}
