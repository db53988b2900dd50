/*
 * Turns tab choices into navigator calls and mirrors each choice back to the view's bar. In init
 * it subscribes to the activity's lifecycle events until DESTROY, and on every START it reopens
 * the tab the view reports. Tab numbers match those used by MainActivity's listeners.
 */
package com.lorberia.workout100days.screens.activity_main

import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.kotlin.bindUntilEvent
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class MainPresenterImpl @Inject constructor(
    private val view: MainView,
    private val navigator: MainNavigator
) : MainPresenter {

    init {
        // Only CREATE, START and RESUME pass the filter. START reopens the stored tab; CREATE and
        // RESUME do nothing, since MainActivity builds its layout and graph in onCreate.
        view.getRxLifecycle()
            .bindUntilEvent(view.getRxLifecycle(), ActivityEvent.DESTROY)
            .filter(LifecycleFilter)
            .subscribeBy(
                onError = ErrorLogger::logError,
                onNext = { e ->
                    when (e) {
                        ActivityEvent.START -> {
                            view.getSelectedTab().toString()
                            // -1 (nothing picked yet) and 0 both fall to the else branch and open
                            // home.
                            when (view.getSelectedTab()) {
                                1 -> openArticles()
                                2 -> openTrainings()
                                3 -> openProgress()
                                4 -> openSettings()
                                else -> openHome()
                            }
                        }
                        else -> {
                        }
                    }
                }
            )
    }

    /**
     * MainActivity calls this on back from the photo and parameter screens, so it steps back in
     * the navigator rather than switching tabs.
     */
    override fun start() {
        navigator.goBack()
    }

    /**
     * Each open method navigates first and then asks the view to highlight the matching tab index.
     */
    override fun openHome() {
        navigator.openHome()
        view.setSelectedTab(0)
    }

    override fun openSettings() {
        navigator.openSettings()
        view.setSelectedTab(4)
    }

    override fun openArticles() {
        navigator.openArticles()
        view.setSelectedTab(1)
    }

    override fun openTrainings() {
        navigator.openTrainings()
        view.setSelectedTab(2)
    }

    override fun openProgress() {
        navigator.openProgress()
        view.setSelectedTab(3)
    }

    private object LifecycleFilter : Predicate<ActivityEvent> {
        override fun test(it: ActivityEvent): Boolean =
            it == ActivityEvent.CREATE ||
                    it == ActivityEvent.START ||
                    it == ActivityEvent.RESUME
    }

    private object ErrorLogger {
        /**
         * Because an onError handler is supplied, stream errors are only printed and do not reach
         * RxJava's global error handler.
         */
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
