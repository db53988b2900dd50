/*
 * Dagger members injector that sets FeedbackActivity.presenter to a FeedbackView taken from its
 * provider.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivityInjector implements MembersInjector<FeedbackActivity> {
    private final Provider<FeedbackView> presenterProvider;

    public FeedbackActivityInjector(Provider<FeedbackView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FeedbackActivity feedbackActivity) {
        injectPresenter(feedbackActivity, presenterProvider.get());
    }

    /**
     * Can also be called directly with an already built FeedbackView; all it does is assign the
     * field.
     */
    public static void injectPresenter(FeedbackActivity feedbackActivity, FeedbackView feedbackView) {
        feedbackActivity.presenter = feedbackView;
    }
}
