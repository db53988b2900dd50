/*
 * Dagger factory for FeedbackNavigator that takes a FeedbackRouter from its provider and passes it
 * through FeedbackModule.provideNavigator, which returns it unchanged.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import com.lorberia.workout100days.screens.activity_feedback.FeedbackNavigator;
import com.lorberia.workout100days.screens.activity_feedback.FeedbackRouter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<FeedbackNavigator> {
    private final FeedbackModule module;
    private final Provider<FeedbackRouter> routerProvider;

    public NavigatorFactory(FeedbackModule module, Provider<FeedbackRouter> provider) {
        this.module = module;
        this.routerProvider = provider;
    }

    @Override
    public FeedbackNavigator get() {
        // The router provider is called on every get; with FeedbackRouterFactory behind it, each
        // call builds a new FeedbackRouter unless that binding is scoped.
        return provideNavigator(this.module, this.routerProvider.get());
    }

    /**
     * Static form for callers that already hold a router; if the module returns null, checkNotNull
     * throws a NullPointerException.
     */
    public static FeedbackNavigator provideNavigator(FeedbackModule module, FeedbackRouter router) {
        FeedbackNavigator provideNavigator = module.provideNavigator(router);
        Preconditions.checkNotNull(provideNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return (FeedbackNavigator) provideNavigator;
    }

    public static NavigatorFactory create(FeedbackModule module, Provider<FeedbackRouter> provider) {
        return new NavigatorFactory(module, provider);
    }

}
