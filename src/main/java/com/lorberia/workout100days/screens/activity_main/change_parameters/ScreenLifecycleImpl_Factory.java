/*
 * Creates ScreenLifecycleImpl instances for Dagger. Each get() asks the ForwardingNavigator
 * provider once and wraps the result in a new ScreenLifecycleImpl. create only stores the
 * provider, so no navigator is resolved until the first get().
 */
package com.lorberia.workout100days.screens.activity_main.change_parameters;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.navigation.ForwardingNavigator;

public final class ScreenLifecycleImpl_Factory implements Factory<ScreenLifecycleImpl> {
    private final Provider<ForwardingNavigator> delegate;

    public ScreenLifecycleImpl_Factory(Provider<ForwardingNavigator> delegate) {
        this.delegate = delegate;
    }

    @Override
    public ScreenLifecycleImpl get() {
        return provideInstance(delegate);
    }

    public static ScreenLifecycleImpl provideInstance(Provider<ForwardingNavigator> delegate) {
        return new ScreenLifecycleImpl(delegate.get());
    }

    public static com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl_Factory create(Provider<ForwardingNavigator> delegate) {
        return new com.lorberia.workout100days.screens.activity_main.change_parameters.ScreenLifecycleImpl_Factory(delegate);
    }
}
