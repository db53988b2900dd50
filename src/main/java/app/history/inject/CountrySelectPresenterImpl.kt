/*
 * Drives the country picker: once built, it listens to the view's fragment lifecycle events, and
 * on each RESUME asks the interactor for regions and hands them to view.showHistory on the main
 * thread. Errors on either stream are only printed.
 */
package app.history.inject

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

/**
 * Constructing this calls view.getProfileData() at once, so the view must already supply its event
 * stream.
 */
class CountrySelectPresenterImpl @Inject constructor(private val view: HistoryView, private val interactor: HistorySource) : HistoryContract {

    init {
        // Reloads the countries each time the view resumes
        view.getProfileData()
                .filter(ResumeEventFilter.RESUME_FILTER)
                .subscribeBy(CountriesLoadErrorLogger::logError,
                        onNext = {
                            when (it) {
                                // The else branch never runs because the filter passes only
                                // RESUME.
                                FragmentEvent.RESUME -> fetchCountries()

                                else -> {
                                }
                            }
                        })
    }

    private fun fetchCountries() {
        // Loads on the IO scheduler and delivers to the main thread, since showHistory changes the
        // view's item lists.
        interactor.getCountries()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(CountriesErrorLogger::logError,
                        onNext = view::showHistory)
    }

    private object CountriesLoadErrorLogger {
        fun logError(t: Throwable) = t.printStackTrace()
    }

    private class ResumeEventFilter : Predicate<FragmentEvent> {

        override fun test(event: FragmentEvent): Boolean =
                event == FragmentEvent.RESUME

        companion object {
            val RESUME_FILTER = ResumeEventFilter()
        }
    }

    private object CountriesErrorLogger {
        fun logError(t: Throwable) = t.printStackTrace()
    }
}
