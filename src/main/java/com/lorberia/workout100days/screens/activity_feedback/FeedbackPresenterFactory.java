/*
 * Dagger factory that constructs a new FeedbackPresenter on each get from three providers: screen
 * args, settings and navigator. ViewFactory later hands that presenter out as a FeedbackView.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackPresenterFactory implements Factory<FeedbackPresenter> {
    private final Provider<FeedbackScreenArgs> argsProvider;
    private final Provider<FeedbackNavigator> navigatorProvider;
    private final Provider<FeedbackSettings> settingsProvider;

    /**
     * Parameters come in the order args, settings, navigator, which is the order get passes their
     * values to the presenter.
     */
    public FeedbackPresenterFactory(Provider<FeedbackScreenArgs> provider, Provider<FeedbackSettings> provider2, Provider<FeedbackNavigator> provider3) {
        this.argsProvider = provider;
        this.settingsProvider = provider2;
        this.navigatorProvider = provider3;
    }

    @Override
    public FeedbackPresenter get() {
        // Each provider is called on every get, so whether presenters share args, settings or
        // navigator depends on how those bindings are scoped.
        return new FeedbackPresenter(this.argsProvider.get(), this.settingsProvider.get(), this.navigatorProvider.get());
    }

    public static FeedbackPresenterFactory create(Provider<FeedbackScreenArgs> provider, Provider<FeedbackSettings> provider2, Provider<FeedbackNavigator> provider3) {
        return new FeedbackPresenterFactory(provider, provider2, provider3);
    }
}
