package app.history.inject

import d.l.a.d.b_2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class CountrySelectPresenterImpl @Inject constructor(private val view: HistoryView, private val interactor: HistorySource) : HistoryContract {

    init {
        // Reloads the countries each time the view resumes
        view.getRxLifecycle()
                .a(ResumeEventFilter.RESUME_FILTER)
                .subscribeBy(CountriesLoadErrorLogger::logError,
                        onNext = {
                            when (it) {
                                // Every resume starts a fresh load, and its result replaces the
                                // list.
                                b_2.RESUME -> fetchCountries()

                                else -> {
                                }
                            }
                        })
    }

    /**
     * The first argument is the error handler. With CountryInteractorImpl, load failures arrive as
     * an empty completion and never reach it.
     */
    private fun fetchCountries() {
        interactor.getCountries()
                .b(f.c.i0.b_2.b())
                .a(AndroidSchedulers.mainThread())
                .subscribeBy(CountriesErrorLogger::logError,
                        onNext = view::showHistory)
    }

    /**
     * Logs errors from the lifecycle stream, not from loading countries.
     */
    private object CountriesLoadErrorLogger {
        fun logError(t: Throwable) = t.printStackTrace()
    }

    private class ResumeEventFilter : Predicate<b_2> {

        /**
         * Passes only RESUME. The when in init ignores every other event.
         */
        override fun test(event: b_2): Boolean =
                event == b_2.RESUME

        companion object {
            /**
             * The filter holds no state, so one shared instance serves every subscription.
             */
            val RESUME_FILTER = ResumeEventFilter()
        }
    }

    private object CountriesErrorLogger {
        fun logError(t: Throwable) = t.printStackTrace()
    }
}
