/*
 * Builds RouterNavigator objects for Dagger: every get() fetches a ForwardingNavigator from
 * routerProvider and wraps it in a new RouterNavigator.
 */
package com.lorberia.workout100days.screens.activity_main;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigatorFactory implements Factory<RouterNavigator> {
    private final Provider<ForwardingNavigator> routerProvider;

    public MainNavigatorFactory(Provider<ForwardingNavigator> routerProvider)  {

        this.routerProvider = routerProvider;
    }

    public static MainNavigatorFactory create(Provider<ForwardingNavigator> routerProvider) {
        return new MainNavigatorFactory(routerProvider);
    }

    @Override
    public RouterNavigator get() {
        // No caching, so two get() calls give two distinct RouterNavigator wrappers even if the
        // provider returns the same router.
        return new RouterNavigator(routerProvider.get());
    }
}
