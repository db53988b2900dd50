/*
 * View contract the progress presenter renders into: day values with an index, per-day results
 * text, the progress list, and a callback that reports the selected tab.
 */
package com.lorberia.workout100days.screens.activity_main.presentation

import app.ui.base.ArticleView
import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem

interface ProgressView : ArticleView {

    enum class Tab {
        PROGRESS,
        PHOTOS
    }

    fun showDayValue(value: Int, colorIndex: Int)

    fun showDayError(value: Int, error: String)

    fun showDayMessage(value: Int, error: String)

    fun subscribeTabSelection(listener: (Tab) -> Unit)

    fun showProgressList(progressItems: List<ProgressItem>)
}
