package com.lorberia.workout100days.screens.activity_main.change_photos

import d.l.a.d.b_2
import f.c.h0.a
import javax.inject.Inject

class ResumeRefresher @Inject constructor(view: DetailView, private val refresher: DetailLifecycle) : DetailRouter {

    init {
        // Set up once per instance, at construction.
        view.rxLifecycle.a(ResumeFilter.INSTANCE).a(onNext = IgnoreResultFunction
                .INSTANCE)
    }

    override fun openDetail() = refresher.close()

    override fun closeDetail() = refresher.close()

    private class ResumeFilter : f.c.d0.g_2<b_2> {

        @Throws(Exception::class)
        override fun a(event: b_2): Boolean {
            return event == b_2.RESUME
        }

        companion object {

            /**
             * Stateless, so one shared instance serves every subscription.
             */
            val INSTANCE = ResumeFilter()
        }
        // passes only resume events
    }

    private class IgnoreResultFunction : (b_2) -> Unit {
        /**
         * Empty body: every event that reaches it is dropped.
         */
        fun consume(event: b_2) {}

        override fun invoke(value: b_2) = consume(value)

        // ignore result
        companion object {

            // Stateless like ResumeFilter, so one instance is shared.
            val INSTANCE = IgnoreResultFunction()
        }
    }
}
