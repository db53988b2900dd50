/*
 * Dagger module for the feedback screen, built once per screen from its FeedbackScreenArgs. It
 * binds the concrete classes to the interfaces that consumers ask for: CachedFeedbackSettings as
 * FeedbackSettings, FeedbackPresenter as FeedbackView and FeedbackRouter as FeedbackNavigator. It
 * also hands out one SingleFragmentNavigator, created in the constructor.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_feedback.CachedFeedbackSettings;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackNavigator;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackPresenter;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackRouter;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackScreenArgs;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackSettings;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackTypeParser;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackView;

import app.navigation.ForwardingNavigator;
import app.navigation.SingleFragmentNavigator;

public final class FeedbackModule {
    private final FeedbackScreenArgs args;
    /**
     * Created once per module, so every provideRouter call on one module returns the same
     * instance.
     */
    private final SingleFragmentNavigator router;

    public FeedbackModule(FeedbackScreenArgs args) {
        this.args = args;
        // The args object is the navigator's host, FeedbackTypeParser its screen factory and
        // R.id.container the target layout id.
        this.router = new SingleFragmentNavigator(this.args, FeedbackTypeParser.INSTANCE, R.id.container);
    }

    /**
     * This and the next two provide methods are identity bindings; they only change the declared
     * type of their argument.
     */
    public final FeedbackSettings provideSettings(CachedFeedbackSettings settings) {
        return settings;
    }

    public final FeedbackView provideView(FeedbackPresenter presenter) {
        return presenter;
    }

    public final FeedbackNavigator provideNavigator(FeedbackRouter router) {
        return router;
    }

    public final ForwardingNavigator provideRouter() {
        return this.router;
    }

    public final FeedbackScreenArgs provideArgs() {
        return this.args;
    }
}
