/*
 * Dagger factory that exposes FeedbackModule's SingleFragmentNavigator as a ForwardingNavigator.
 */
package com.lorberia.workout100days.screens.activity_feedback.di;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouterFactory implements Factory<ForwardingNavigator> {
    private final FeedbackModule module;

    public RouterFactory(FeedbackModule module) {
        this.module = module;
    }

    /**
     * Returns the navigator built in the module's constructor, so all calls on one module share
     * one instance; a null result would make checkNotNull throw a NullPointerException.
     */
    public static ForwardingNavigator provideRouter(FeedbackModule module) {
        ForwardingNavigator provideRouter = module.provideRouter();
        Preconditions.checkNotNull(provideRouter, "Cannot return null from a non-@Nullable @Provides method");
        return (ForwardingNavigator) provideRouter;
    }

    @Override
    public ForwardingNavigator get() {
        return provideRouter(this.module);
    }

    public static RouterFactory create(FeedbackModule module) {
        return new RouterFactory(module);
    }

}
