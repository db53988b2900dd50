/*
 * Component entry point that fills a FeedbackActivity's injected fields, such as its presenter.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.screens.activity_feedback.FeedbackActivity;

public interface FeedbackInjector {
    void inject(FeedbackActivity baseActivity);
}
