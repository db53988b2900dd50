/*
 * Waits for the screen's lifecycle to report CREATE, then calls interactor.prepare() and starts a
 * two-second timer whose result is delivered on the main thread. When the timer fires, the
 * interactor's first-launch flag picks one of two navigator routes. A DESTROY event ends the
 * lifecycle subscription and cancels a pending timer, so no navigation runs after the screen is
 * gone. Errors from either stream are only printed.
 */
package com.lorberia.workout100days.screens.activity_splash

import com.trello.rxlifecycle3.android.ActivityEvent
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Nothing here runs until a lifecycle event equal to ActivityEvent.CREATE passes the filters; events are
 * compared by identity.
 */
class SplashPresenter @Inject constructor(
        lifecycleProvider: SplashScreen,
        private val view: SplashNavigator,
        private val interactor: SplashInteractor
) : SplashView {

    init {
        // The predicate form of takeUntil emits the DESTROY event itself and then completes, and
        // the CREATE filter below drops that event.
        lifecycleProvider.rxLifecycle
                .takeUntil(DestroyEventPredicate)
                .filter(CreateEventPredicate)
                .subscribeBy(onError = LifecycleErrorLogger::logError) {
                    interactor.prepare()
                    // The timer is tied to DESTROY on its own, because the outer takeUntil does
                    // not cancel this inner subscription.
                    Observable.timer(2L, TimeUnit.SECONDS)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .takeUntil(lifecycleProvider.rxLifecycle.filter(DestroyEventPredicate))
                            .subscribeBy(onError = TimerErrorLogger::logError) {
                                if (interactor.isFirstLaunch()) {
                                    view.navigateToMain()
                                } else {
                                    view.navigateToLastStep()
                                }
                            }
                }
    }

    private object CreateEventPredicate : Predicate<ActivityEvent> {
        override fun test(it: ActivityEvent) = (it === ActivityEvent.CREATE)
    }

    private object DestroyEventPredicate : Predicate<ActivityEvent> {
        override fun test(it: ActivityEvent) = (it === ActivityEvent.DESTROY)
    }

    private object LifecycleErrorLogger {
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    private object TimerErrorLogger {
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
