/*
 * Builds a new ActivityRouter on every get() call and asks the ForwardingNavigator provider for
 * its delegate each time. The static create method only wraps the provider in a factory.
 */
package com.lorberia.workout100days.screens.activity_main.injection;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityRouterFactory implements Factory<ActivityRouter> {
    private final Provider<ForwardingNavigator> provider;

    public ActivityRouterFactory(Provider<ForwardingNavigator> provider) {
        this.provider = provider;
    }

    @Override
    public ActivityRouter get() {
        ActivityRouter router = new ActivityRouter(this.provider.get());
        return router;
    }

    public static ActivityRouterFactory create(Provider<ForwardingNavigator> provider) {
        return new ActivityRouterFactory(provider);
    }
}
