/*
 * Dagger factory that wraps the ForwardingNavigator from its provider in a new FeedbackRouter on
 * each get. FeedbackModule supplies that navigator through provideRouter.
 */
package com.lorberia.workout100days.screens.activity_feedback;

import app.navigation.ForwardingNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FeedbackRouterFactory implements Factory<FeedbackRouter> {
    private final Provider<ForwardingNavigator> routerProvider;

    public FeedbackRouterFactory(Provider<ForwardingNavigator> provider) {
        this.routerProvider = provider;
    }

    @Override
    public FeedbackRouter get() {
        // FeedbackModule.provideNavigator then hands this router out as a FeedbackNavigator.
        return new FeedbackRouter(this.routerProvider.get());
    }

    public static FeedbackRouterFactory create(Provider<ForwardingNavigator> provider) {
        return new FeedbackRouterFactory(provider);
    }

}
