/*
 * Screen view that also supplies the feedback text; FeedbackModule is built from it.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.ui.base.ScreenView;

public interface FeedbackScreenArgs extends ScreenView {
    String getFeedbackText();
}
