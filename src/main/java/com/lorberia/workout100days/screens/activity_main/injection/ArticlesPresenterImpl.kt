/*
 * Caches the unlocked day count from the settings reader each time the fragment resumes, then asks
 * the view to reload its list. Taps are routed to the navigator.
 */
package com.lorberia.workout100days.screens.activity_main.injection

import com.trello.rxlifecycle3.android.FragmentEvent
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject

class ArticlesPresenterImpl @Inject constructor(private val view: MainView,
     private val progressSource: SettingsReader, private val router: ArticleNavigator
) : MainViewState {

    private var maxDay = -1

    init {
        view.rxLifecycle.filter {
            it == FragmentEvent.RESUME
        }.subscribeBy(
            onError = { it.printStackTrace() },
            onNext = {

                maxDay = progressSource.getPageCount()

                view.showProgress()
            }
        )
    }

    override fun getPageCount(): Int {
        return maxDay
    }

    /**
     * Days beyond the cached count are ignored. Before the first resume, maxDay is −1, so every
     * day is blocked.
     */
    override fun setPageCount(value: Int) {
        if (value <= getPageCount())
            router.openArticle(value)
    }

    override fun setTitle(title: String) {
        router.openArticle(title)
    }
}
