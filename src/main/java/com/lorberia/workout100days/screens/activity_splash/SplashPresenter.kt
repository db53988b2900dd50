package com.lorberia.workout100days.screens.activity_splash

import d.l.a.d.a_2
import f.c.d0.g_2
import f.c.h0.a
import f.c.n
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Nothing here runs until a lifecycle event equal to a_2.CREATE passes the filters; events are
 * compared by identity.
 */
class SplashPresenter @Inject constructor(
        lifecycleProvider: SplashLifecycleView,
        private val view: SplashNavigator,
        private val interactor: SplashInteractor
) : SplashView {

    init {
        lifecycleProvider.rxLifecycle()
                .b(DestroyEventPredicate)
                .a(CreateEventPredicate)
                .a(onError = LifecycleErrorLogger::logError) {
                    // Called for each matching lifecycle event, before the 2L-second chain below
                    // is built.
                    interactor.prepare()
                    n.a(2L, TimeUnit.SECONDS)
                            .b(f.c.i0.b_2.a())
                            .a(f.c.a0.c.a_2.a())
                            .a(onError = TimerErrorLogger::logError) {
                                if (interactor.isFirstLaunch()) {
                                    view.navigateToMain()
                                } else {
                                    view.navigateToLastStep()
                                }
                            }
                }
    }

    private object CreateEventPredicate : g_2<a_2> {
        override fun a(it: a_2) = (it === a_2.CREATE)
    }

    private object DestroyEventPredicate : g_2<a_2> {
        override fun a(it: a_2) = (it === a_2.DESTROY)
    }

    /**
     * Errors are only printed; nothing else reacts to them.
     */
    private object LifecycleErrorLogger {
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * A failure here is only printed, and the navigation block below is not run for it.
     */
    private object TimerErrorLogger {
        fun logError(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
