/*
 * Subscribes to the view's lifecycle stream when it is constructed, keeps only resume events and
 * then discards them. Both routing calls go to the same close method on the injected
 * DetailLifecycle. The filter and the consumer are shared singleton instances, so each
 * ResumeRefresher reuses them.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ResumeRefresher @Inject constructor(view: DetailView, private val refresher: DetailLifecycle) : DetailRouter {

    /**
     * The subscription starts during injection, before any routing call. Each resume event reaches
     * IgnoreResultFunction, which does nothing with it.
     */
    init {
        view.rxLifecycle.filter(ResumeFilter.INSTANCE).subscribeBy(onNext = IgnoreResultFunction
                .INSTANCE)
    }

    /**
     * openDetail and closeDetail both call close(), so they behave the same.
     */
    override fun openDetail() = refresher.close()

    override fun closeDetail() = refresher.close()

    private class ResumeFilter : io.reactivex.functions.Predicate<FragmentEvent> {

        @Throws(Exception::class)
        override fun test(event: FragmentEvent): Boolean {
            return event == FragmentEvent.RESUME
        }

        companion object {

            val INSTANCE = ResumeFilter()
        }
        // passes only resume events
    }

    private class IgnoreResultFunction : (FragmentEvent) -> Unit {
        fun consume(event: FragmentEvent) {}

        /**
         * The Kotlin function type lets this object be passed directly as subscribeBy's onNext.
         * invoke only forwards to the empty consume.
         */
        override fun invoke(value: FragmentEvent) = consume(value)

        // ignore result
        companion object {

            val INSTANCE = IgnoreResultFunction()
        }
    }
}
