/*
 * Declares the calls the presenter makes on the fragment; the VK text has a TextUtils default, so
 * callers may pass only the index.
 */
package com.lorberia.workout100days.screens.activity_last_step_preparing.presenting

import app.ui.base.ArticleView
import app.util.TextUtils.empty as emptyString

interface LastStepView : ArticleView {
    fun showVkShareDialog(index: Int, text: String = String.emptyString())
    fun showFacebookShareDialog(index: Int)
    fun updateFillParametersState(parametersEntered: Boolean)
}
