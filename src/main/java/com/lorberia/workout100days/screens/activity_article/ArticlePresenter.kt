/*
 * Decides which article the screen shows and stores its font size and orientation. reload checks
 * connectivity to the configured video host on an io thread, then calls loadArticle on the main
 * thread. loadArticle picks the day-number or title path on the navigator. Size and orientation
 * are read from and written to ArticleSettings, and setSize also pushes the new size to the view
 * at once.
 */
package com.lorberia.workout100days.screens.activity_article

import app.config.AppConfig
import app.ui.base.Size
import app.network.NetworkChecker
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ArticlePresenter @Inject constructor(
        private val view: ArticleNavigator,
        private val networkStateProvider: NetworkChecker,
        private val fontSettings: ArticleSettings
) : ArticleScreenView {

    /**
     * Lifecycle events pass CreateOrResumeFilter, so only CREATE and RESUME reach
     * ResumeEventHandler.
     */
    init {
        view.getRxLifecycle()
                .filter(CreateOrResumeFilter.FILTER)
                .subscribeBy(onNext = ResumeEventHandler::handleEvent)
    }

    override fun reload() {
        // The Boolean result is delivered on the main thread because loadArticle leads to WebView
        // calls; only success is handled.
        networkStateProvider.hasInternetConnection(2000, AppConfig.INSTANCE.videoHost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = this@ArticlePresenter::loadArticle)
    }

    override fun getScroll(): Int {
        return fontSettings.getScroll()
    }

    override fun setScroll(scroll: Int) {
        fontSettings.setScroll(scroll)
    }

    /**
     * The view is updated first so the zoom changes at once, then the size is saved for later
     * loads through getSize.
     */
    override fun setSize(size: Size) {
        view.setSize(size)
        fontSettings.setSize(size)
    }

    private fun loadArticle(hasInternetConnection: Boolean) {
        val articleId = view.getArticleId()
        val articleTitle = view.getArticleTitle()
        val size = fontSettings.getSize()
        // The day number wins: id 3 opens the day article and its title from getString2, even when
        // a title was also passed. The title path runs only for an id of 0 or less with a
        // non-blank title.
        if (articleId > 0) {
            view.openArticleById(articleId, size, hasInternetConnection)
            view.getString2(articleId)
                    .subscribeBy(onError = ErrorLogger::logError, onNext = { view.showTitle(it) })
        } else if (articleTitle != null && !articleTitle.isBlank()) {
            view.openArticle(articleTitle, size, hasInternetConnection)
        }
    }

    private object ErrorLogger {

        fun logError(error: Throwable) { error.printStackTrace() }
    }

    private object ResumeEventHandler {

        fun handleEvent(event: com.trello.rxlifecycle3.android.ActivityEvent) {
            when (event) {
                com.trello.rxlifecycle3.android.ActivityEvent.CREATE, com.trello.rxlifecycle3.android.ActivityEvent.RESUME -> { // empty
                }
                else -> { // empty
                }
            }
        }
    }

    /**
     * Lets only CREATE and RESUME through; FILTER is one shared instance used by every presenter.
     */
    private class CreateOrResumeFilter: Predicate<com.trello.rxlifecycle3.android.ActivityEvent> {

        override fun test(event: com.trello.rxlifecycle3.android.ActivityEvent): Boolean {
            return event == com.trello.rxlifecycle3.android.ActivityEvent.CREATE || event == com.trello.rxlifecycle3.android.ActivityEvent.RESUME
        }

        companion object {
            val FILTER = CreateOrResumeFilter()
        }
    }
}
