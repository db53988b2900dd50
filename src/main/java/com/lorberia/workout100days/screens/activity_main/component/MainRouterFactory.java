/*
 * Supplies the module's TabNavigator as a ForwardingNavigator, with no providers because the
 * module creates and holds it.
 */
package com.lorberia.workout100days.screens.activity_main.component;

import app.navigation.ForwardingNavigator;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class MainRouterFactory implements Factory<ForwardingNavigator> {
    private final MainModule module;

    public MainRouterFactory(MainModule module)  {
        this.module = module;
    }

    public static MainRouterFactory create(MainModule module) {
        return new MainRouterFactory(module);
    }

    @Override
    public ForwardingNavigator get() {
        return proxyGetRouter(module);
    }

    public static ForwardingNavigator proxyGetRouter (MainModule instance) {
        // The null check fails with a NullPointerException if getRouter ever returns null; the
        // constructor always assigns it, so normally it passes.
        return checkNotNull(instance.getRouter(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
